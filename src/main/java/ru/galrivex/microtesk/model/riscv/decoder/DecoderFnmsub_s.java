package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fnmsub_s;

/**
 * This class implements a decoder for the fnmsub.s instruction.
 */
public final class DecoderFnmsub_s extends DecoderItem {
  /** Singleton instance of the DecoderFnmsub_s class. */
  private static DecoderFnmsub_s instance = null;

  /**
   * Returns the singleton instance of the DecoderFnmsub_s class.
   *
   * @return Decoder instance.
   */
  public static DecoderFnmsub_s get() {
    if (null == instance) {
      instance = new DecoderFnmsub_s();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFnmsub_s() {
    // This is the same pattern as fnmsub.d except bit 25, which must be clear.
    super(32, true,
          "00000000000000000000000001001011", "00000110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The shared cursor is restarted at bit 31, since a stale position would misalign every field.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    F rs3 = null;
        // rs3 sits in bits 31..27 and is read first.
        rs3 = readNextPrimitive(image, DecoderF.get());
        if (null == rs3) {
          return null;
        }
      // 00 selects the single form.
      if (!matchNextOpc(image, BitVector.valueOf("00", 2,  2))) {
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
    // Any nonzero value in bits 14..12 rejects the image.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2,  3))) {
      return null;
    }
        rd = readNextPrimitive(image, DecoderF.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1001011", 2,  7))) {
      return null;
    }

    // Registers were read as rs3, rs2, rs1, rd but are passed as rd, rs1, rs2, rs3.
    return newResult(new fnmsub_s(rd, rs1, rs2, rs3));
  }
}
