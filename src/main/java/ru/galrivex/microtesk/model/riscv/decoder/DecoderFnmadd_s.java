package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fnmadd_s;

/**
 * This class implements a decoder for the fnmadd.s instruction.
 */
public final class DecoderFnmadd_s extends DecoderItem {
  /** Singleton instance of the DecoderFnmadd_s class. */
  private static DecoderFnmadd_s instance = null;

  /**
   * Returns the singleton instance of the DecoderFnmadd_s class.
   *
   * @return Decoder instance.
   */
  public static DecoderFnmadd_s get() {
    if (null == instance) {
      instance = new DecoderFnmadd_s();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFnmadd_s() {
    // This differs from fnmadd.d only in bit 25, which is clear here. Bits 31..27, 24..15 and
    // 11..7 are free for the four registers.
    super(32, true,
          "00000000000000000000000001001111", "00000110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The cursor is held by the shared instance, so it must restart at bit 31 on each call.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    F rs3 = null;
        // rs3 is read first because it sits in bits 31..27.
        rs3 = readNextPrimitive(image, DecoderF.get());
        if (null == rs3) {
          return null;
        }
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
    // Only 000 in bits 14..12 decodes, and any other value yields null.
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

    // Operands are passed as rd, rs1, rs2, rs3, not in encoding order.
    return newResult(new fnmadd_s(rd, rs1, rs2, rs3));
  }
}
