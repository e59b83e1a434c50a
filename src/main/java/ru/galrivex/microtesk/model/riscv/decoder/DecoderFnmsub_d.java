package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fnmsub_d;

/**
 * This class implements a decoder for the fnmsub.d instruction.
 */
public final class DecoderFnmsub_d extends DecoderItem {
  /** Singleton instance of the DecoderFnmsub_d class. */
  private static DecoderFnmsub_d instance = null;

  /**
   * Returns the singleton instance of the DecoderFnmsub_d class.
   *
   * @return Decoder instance.
   */
  public static DecoderFnmsub_d get() {
    if (null == instance) {
      instance = new DecoderFnmsub_d();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFnmsub_d() {
    // Opcode 1001011 separates this from fnmadd (1001111), and bit 25 set selects the double form.
    super(32, true,
          "00000010000000000000000001001011", "00000110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The rewind is needed because the singleton keeps its read position between calls.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    F rs3 = null;
        // Fields are consumed most significant first, so rs3 precedes rs2 and rs1.
        rs3 = readNextPrimitive(image, DecoderF.get());
        if (null == rs3) {
          return null;
        }
      // The value here is 01, while fnmsub.s expects 00.
      if (!matchNextOpc(image, BitVector.valueOf("01", 2,  2))) {
        return null;
      }
        rs2 = readNextPrimitive(image, DecoderF.get());
        if (null == rs2) {
          return null;
        }
      rs1 = readNextPrimitive(image, DecoderF.get());
      if (null == rs1) {
        return null;
      }
    // Bits 14..12 must be 000, matching the mask.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2,  3))) {
      return null;
    }
        rd = readNextPrimitive(image, DecoderF.get());
        if (null == rd) {
          return null;
        }
    // The low seven bits must be the fnmsub opcode, so fnmadd's 1001111 fails here.
    if (!matchNextOpc(image, BitVector.valueOf("1001011", 2,  7))) {
      return null;
    }

    return newResult(new fnmsub_d(rd, rs1, rs2, rs3));
  }
}
