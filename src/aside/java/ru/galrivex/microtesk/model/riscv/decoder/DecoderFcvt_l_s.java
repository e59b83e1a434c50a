/*
 * Turns a 32-bit fcvt_l_s encoding into an fcvt_l_s operation that writes an X register from an FR
 * register. decode screens the image with isOpcMatch, rewinds the position, then takes funct7
 * 1100000, selector 00010, rs1, funct3 000, rd and opcode 1010011 in bit order. The first failed
 * check returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_s;

public final class DecoderFcvt_l_s extends DecoderItem {
  private static DecoderFcvt_l_s instance = null;

  public static DecoderFcvt_l_s get() {
    if (null == instance) {
      instance = new DecoderFcvt_l_s();
    }
    return instance;
  }

  private DecoderFcvt_l_s() {
    // Differs from the fcvt_l_d pattern only at bit 25 (funct7 1100000 against 1100001) and from
    // fcvt_lu_s only at bit 20 (selector 00010 against 00011).
    super(32, true, "11000000001000000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    FR rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1100000", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) {
      return null;
    }
    // The source is decoded as FR and the destination below as X, the opposite of fcvt_d_l.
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

    return newResult(new fcvt_l_s(rd, rs1));
  }
}
