package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsgnj_s;

/**
 * This class implements a decoder for the fsgnj.s instruction.
 */
public final class DecoderFsgnj_s extends DecoderItem {
  /** Singleton instance of the DecoderFsgnj_s class. */
  private static DecoderFsgnj_s instance = null;

  /**
   * Returns the singleton instance of the DecoderFsgnj_s class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsgnj_s get() {
    if (null == instance) {
      instance = new DecoderFsgnj_s();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsgnj_s() {
    // Fixed bits 31..25, 14..12 and 6..0 must match, and bits 24..15 and 11..7 hold the registers.
    super(32, true,
          "00100000000000000000000001010011", "11111110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // This rewinds the cursor kept by the shared instance.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // 0010000 selects the single form, since 0010001 would be fsgnj.d.
    if (!matchNextOpc(image, BitVector.valueOf("0010000", 2,  7))) {
      return null;
    }
      // Bits 24..20 precede 19..15, so rs2 is consumed before rs1.
      rs2 = readNextPrimitive(image, DecoderF.get());
      if (null == rs2) {
        return null;
      }
    rs1 = readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    // Only 000 here is fsgnj, because 001 and 010 belong to other decoders.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2,  3))) {
      return null;
    }
        rd = readNextPrimitive(image, DecoderF.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2,  7))) {
      return null;
    }

    // Operands are reordered to rd, rs1, rs2 for the constructor.
    return newResult(new fsgnj_s(rd, rs1, rs2));
  }
}
