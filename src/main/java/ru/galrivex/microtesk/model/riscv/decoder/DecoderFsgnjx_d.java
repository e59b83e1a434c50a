package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsgnjx_d;

/**
 * This class implements a decoder for the fsgnjx.d instruction.
 */
public final class DecoderFsgnjx_d extends DecoderItem {
  /** Singleton instance of the DecoderFsgnjx_d class. */
  private static DecoderFsgnjx_d instance = null;

  /**
   * Returns the singleton instance of the DecoderFsgnjx_d class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsgnjx_d get() {
    if (null == instance) {
      instance = new DecoderFsgnjx_d();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsgnjx_d() {
    // Bit 13 set in the pattern separates fsgnjx from fsgnj and fsgnjn, and bit 25 set marks the
    // double form.
    super(32, true,
          "00100010000000000010000001010011", "11111110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The rewind is required because the singleton retains its position from the last decode.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // 0010001 selects the double form.
    if (!matchNextOpc(image, BitVector.valueOf("0010001", 2,  7))) {
      return null;
    }
      // rs2 occupies bits 24..20 and so is read before rs1.
      rs2 = readNextPrimitive(image, DecoderF.get());
      if (null == rs2) {
        return null;
      }
    rs1 = readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    // The value must be 010, since fsgnj and fsgnjn use 000 and 001.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2,  3))) {
      return null;
    }
        rd = readNextPrimitive(image, DecoderF.get());
        if (null == rd) {
          return null;
        }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2,  7))) {
      return null;
    }

    // Operands go to the constructor as rd, rs1, rs2.
    return newResult(new fsgnjx_d(rd, rs1, rs2));
  }
}
