/*
 * Turns a 32-bit fcvt_lu_d encoding into an fcvt_lu_d operation that writes an X register from an
 * FR register. decode checks isOpcMatch, resets the read position, then consumes funct7 1100001,
 * selector 00011, rs1 via DecoderFR, funct3 000, rd via DecoderX and opcode 1010011. Any failure
 * yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_lu_d;

public final class DecoderFcvt_lu_d extends DecoderItem {
  private static DecoderFcvt_lu_d instance = null;

  public static DecoderFcvt_lu_d get() {
    if (null == instance) {
      instance = new DecoderFcvt_lu_d();
    }
    return instance;
  }

  private DecoderFcvt_lu_d() {
    // Only bit 20 separates this pattern from fcvt_l_d (selector 00011 against 00010).
    super(32, true, "11000010001100000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    FR rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1100001", 2, 7))) {
      return null;
    }
    // With funct7 1100001, the selector alone picks between fcvt_l_d (00010) and this decoder
    // (00011).
    if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) {
      return null;
    }
    rs1 = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_lu_d(rd, rs1));
  }
}
