package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fsd;

/**
 * This class implements a decoder for the fsd instruction.
 */
public final class DecoderFsd extends DecoderItem {
  /** Singleton instance of the DecoderFsd class. */
  private static DecoderFsd instance = null;

  /**
   * Returns the singleton instance of the DecoderFsd class.
   *
   * @return Decoder instance.
   */
  public static DecoderFsd get() {
    if (null == instance) {
      instance = new DecoderFsd();
    }
    return instance;
  }

  /**
   * Initializes the decoder with the argument list and
   *   the instruction encoding specified in the nML description.
   */
  private DecoderFsd() {
    // Only bits 14..12 and 6..0 are fixed, so rs2, rs1 and both immediate parts are free.
    super(32, true,
          "00000000000000000011000000100111", "00000000000000000111000001111111");
  }

  /** Performs decoding according to the nML specification. */
  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    F rs2 = null;
    X rs1 = null;
    Immediate imm = null;
    // The 12-bit offset is split across two fields, so it is created before either is read.
    imm = new Immediate(Type.CARD(12));
    // Bits 31..25 go into offset bits 11..5. For example, 0000001 there and 00100 in bits 11..7
    // give 32 + 4 = 36.
    imm.access().bitField(11, 5).store(readNextImmediate(image, Type.CARD(7)).access());
        rs2 = readNextPrimitive(image, DecoderF.get());
        if (null == rs2) {
          return null;
        }
      rs1 = readNextPrimitive(image, DecoderX.get());
      if (null == rs1) {
        return null;
      }
    if (!matchNextOpc(image, BitVector.valueOf("011", 2,  3))) {
      return null;
    }
    // The low five offset bits come from bits 11..7, after rs1 and the 011 field.
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.CARD(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2,  7))) {
      return null;
    }

    return newResult(new fsd(rs2, rs1, imm));
  }
}
