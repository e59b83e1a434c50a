package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fmv_x_w;

/**
 * This class implements a decoder for the fmv.x.w instruction.
 */
public final class DecoderFmv_x_w extends DecoderItem {
  /** Singleton instance of the DecoderFmv_x_w class. */
  private static DecoderFmv_x_w instance = null;

  /**
   * Returns the singleton instance of the DecoderFmv_x_w class.
   *
   * @return Decoder instance.
   */
  public static DecoderFmv_x_w get() {
    if (null == instance) {
      instance = new DecoderFmv_x_w();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFmv_x_w() {
    // Same mask as fmv.x.d. Only bit 25, clear here, tells the two apart, and the free bits 19..15
    // and 11..7 hold the registers.
    super(32, true,
          "11100000000000000000000001010011", "11111111111100000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // This is needed on every call because the singleton keeps its cursor between decodes.
    resetPosition();

    X rd = null;
    F rs1 = null;
    if (!matchNextOpc(image, BitVector.valueOf("1110000", 2,  7))) {
      return null;
    }
    // Bits 24..20 must be zero, and any other value rejects the image.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2,  5))) {
      return null;
    }
        rs1 = readNextPrimitive(image, DecoderF.get());
        if (null == rs1) {
          return null;
        }
      if (!matchNextOpc(image, BitVector.valueOf("000", 2,  3))) {
        return null;
      }
        rd = readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2,  7))) {
      return null;
    }

    // Operands are passed as rd, rs1, the reverse of their order in the encoding.
    return newResult(new fmv_x_w(rd, rs1));
  }
}
