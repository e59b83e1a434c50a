package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fnmadd_d;

/**
 * This class implements a decoder for the fnmadd.d instruction.
 */
public final class DecoderFnmadd_d extends DecoderItem {
  /** Singleton instance of the DecoderFnmadd_d class. */
  private static DecoderFnmadd_d instance = null;

  /**
   * Returns the singleton instance of the DecoderFnmadd_d class.
   *
   * @return Decoder instance.
   */
  public static DecoderFnmadd_d get() {
    if (null == instance) {
      instance = new DecoderFnmadd_d();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFnmadd_d() {
    // Only bits 26..25, 14..12 and 6..0 are fixed, so bits 31..27 are free and carry rs3.
    super(32, true,
          "00000010000000000000000001001111", "00000110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // This rewinds the singleton's shared cursor, and fields are then read from bit 31 downward.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    F rs3 = null;
        // rs3 comes first because it occupies the topmost bits.
        rs3 = readNextPrimitive(image, DecoderF.get());
        if (null == rs3) {
          return null;
        }
      // 01 marks the double form, while fnmadd.s expects 00 here.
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
    // Bits 14..12 must be 000, and other values in this field are rejected.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2,  3))) {
      return null;
    }
        rd = readNextPrimitive(image, DecoderF.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1001111", 2,  7))) {
      return null;
    }

    // The constructor order rd, rs1, rs2, rs3 differs from the bit order.
    return newResult(new fnmadd_d(rd, rs1, rs2, rs3));
  }
}
