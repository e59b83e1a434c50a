package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsgnjx_s;

/**
 * This class implements a decoder for the fsgnjx.s instruction.
 */
public final class DecoderFsgnjx_s extends DecoderItem {
  /** Singleton instance of the DecoderFsgnjx_s class. */
  private static DecoderFsgnjx_s instance = null;

  /**
   * Returns the singleton instance of the DecoderFsgnjx_s class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsgnjx_s get() {
    if (null == instance) {
      instance = new DecoderFsgnjx_s();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsgnjx_s() {
    // This is the same as fsgnjx.d except bit 25, which must be clear.
    super(32, true,
          "00100000000000000010000001010011", "11111110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The shared singleton keeps its cursor, so it is reset before reading.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // 0010000 selects the single form.
    if (!matchNextOpc(image, BitVector.valueOf("0010000", 2,  7))) {
      return null;
    }
      // rs2 sits above rs1 in the encoding and is consumed first.
      rs2 = readNextPrimitive(image, DecoderF.get());
      if (null == rs2) {
        return null;
      }
    rs1 = readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    // 010 identifies fsgnjx, and 000 and 001 are rejected.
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

    // Registers are passed as rd, rs1, rs2 rather than in bit order.
    return newResult(new fsgnjx_s(rd, rs1, rs2));
  }
}
