package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsgnjn_s;

/**
 * This class implements a decoder for the fsgnjn.s instruction.
 */
public final class DecoderFsgnjn_s extends DecoderItem {
  /** Singleton instance of the DecoderFsgnjn_s class. */
  private static DecoderFsgnjn_s instance = null;

  /**
   * Returns the singleton instance of the DecoderFsgnjn_s class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsgnjn_s get() {
    if (null == instance) {
      instance = new DecoderFsgnjn_s();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsgnjn_s() {
    // Bit 12 set separates this from fsgnj.s, and bit 25 clear separates it from fsgnjn.d.
    super(32, true,
          "00100000000000000001000001010011", "11111110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The shared instance holds the cursor, so it starts again at bit 31.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // 0010000 selects the single form.
    if (!matchNextOpc(image, BitVector.valueOf("0010000", 2,  7))) {
      return null;
    }
      // The higher field, bits 24..20, holds rs2, so it is read before rs1.
      rs2 = readNextPrimitive(image, DecoderF.get());
      if (null == rs2) {
        return null;
      }
    rs1 = readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    // The value must be 001, since 000 and 010 decode as fsgnj.s and fsgnjx.s.
    if (!matchNextOpc(image, BitVector.valueOf("001", 2,  3))) {
      return null;
    }
        rd = readNextPrimitive(image, DecoderF.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2,  7))) {
      return null;
    }

    return newResult(new fsgnjn_s(rd, rs1, rs2));
  }
}
