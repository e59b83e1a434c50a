package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsgnjn_d;

/**
 * This class implements a decoder for the fsgnjn.d instruction.
 */
public final class DecoderFsgnjn_d extends DecoderItem {
  /** Singleton instance of the DecoderFsgnjn_d class. */
  private static DecoderFsgnjn_d instance = null;

  /**
   * Returns the singleton instance of the DecoderFsgnjn_d class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsgnjn_d get() {
    if (null == instance) {
      instance = new DecoderFsgnjn_d();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsgnjn_d() {
    // Bit 12 set in the pattern separates this from fsgnj.d, and bit 25 set selects the double
    // form.
    super(32, true,
          "00100010000000000001000001010011", "11111110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // This is needed on each call because the singleton's cursor persists.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // 0010001 is the double variant.
    if (!matchNextOpc(image, BitVector.valueOf("0010001", 2,  7))) {
      return null;
    }
      // rs2 comes first because it is in the higher bits.
      rs2 = readNextPrimitive(image, DecoderF.get());
      if (null == rs2) {
        return null;
      }
    rs1 = readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    // The value must be 001, since 000 and 010 decode as fsgnj.d and fsgnjx.d.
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

    // The constructor takes rd, rs1, rs2, not encoding order.
    return newResult(new fsgnjn_d(rd, rs1, rs2));
  }
}
