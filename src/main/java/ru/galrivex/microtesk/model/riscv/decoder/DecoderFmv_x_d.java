package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fmv_x_d;

/**
 * This class implements a decoder for the fmv.x.d instruction.
 */
public final class DecoderFmv_x_d extends DecoderItem {
  /** Singleton instance of the DecoderFmv_x_d class. */
  private static DecoderFmv_x_d instance = null;

  /**
   * Returns the singleton instance of the DecoderFmv_x_d class.
   *
   * @return Decoder instance.
   */
  public static DecoderFmv_x_d get() {
    if (null == instance) {
      instance = new DecoderFmv_x_d();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFmv_x_d() {
    // The mask fixes every bit except 19..15 and 11..7. Only bit 25, set here, separates this
    // pattern from fmv.x.w.
    super(32, true,
          "11100010000000000000000001010011", "11111111111100000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The read cursor belongs to the shared singleton, so it must be rewound before fields are
    // consumed from bit 31 down.
    resetPosition();

    X rd = null;
    F rs1 = null;
    // isOpcMatch already checked these bits, but each match also moves the cursor past the field.
    if (!matchNextOpc(image, BitVector.valueOf("1110001", 2,  7))) {
      return null;
    }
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
        // rd is read with DecoderX, while rs1 uses DecoderF.
        rd = readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2,  7))) {
      return null;
    }

    return newResult(new fmv_x_d(rd, rs1));
  }
}
