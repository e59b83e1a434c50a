package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsgnj_d;

/**
 * This class implements a decoder for the fsgnj.d instruction.
 */
public final class DecoderFsgnj_d extends DecoderItem {
  /** Singleton instance of the DecoderFsgnj_d class. */
  private static DecoderFsgnj_d instance = null;

  /**
   * Returns the singleton instance of the DecoderFsgnj_d class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsgnj_d get() {
    if (null == instance) {
      instance = new DecoderFsgnj_d();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsgnj_d() {
    // The mask fixes bits 31..25, 14..12 and 6..0, and the three register fields stay free.
    super(32, true,
          "00100010000000000000000001010011", "11111110000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The shared singleton keeps its cursor, so it is rewound before reading from bit 31.
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // 0010001 selects the double form, while fsgnj.s uses 0010000.
    if (!matchNextOpc(image, BitVector.valueOf("0010001", 2,  7))) {
      return null;
    }
      // rs2 is read before rs1 because it occupies the higher bits 24..20.
      rs2 = readNextPrimitive(image, DecoderF.get());
      if (null == rs2) {
        return null;
      }
    rs1 = readNextPrimitive(image, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    // 000 distinguishes fsgnj from fsgnjn (001) and fsgnjx (010).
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

    return newResult(new fsgnj_d(rd, rs1, rs2));
  }
}
