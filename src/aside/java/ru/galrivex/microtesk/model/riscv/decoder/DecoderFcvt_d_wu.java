/*
 * Turns a 32-bit fcvt_d_wu encoding into an fcvt_d_wu operation that writes an FR register from an
 * X register. decode checks isOpcMatch, resets the read position, then consumes funct7 1101001,
 * selector 00001, rs1, funct3 000, rd and opcode 1010011 from the high end. It returns null at the
 * first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_wu;

public final class DecoderFcvt_d_wu extends DecoderItem {
  private static DecoderFcvt_d_wu instance = null;

  public static DecoderFcvt_d_wu get() {
    if (null == instance) {
      instance = new DecoderFcvt_d_wu();
    }
    return instance;
  }

  private DecoderFcvt_d_wu() {
    // Only bit 20 separates this pattern from fcvt_d_w (selector 00001 against 00000).
    super(32, true, "11010010000100000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    FR rd = null;
    X rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1101001", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
      return null;
    }
    rs1 = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rd) {
      return null;
    }
    // This is the last field. After it, 7+5+5+3+5+7 = 32 bits have been consumed, and only then is
    // the operation built.
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_d_wu(rd, rs1));
  }
}
