/*
 * Turns a 32-bit fcvt_d_l encoding into an fcvt_d_l operation that writes an FR register from an X
 * register. decode checks isOpcMatch, resets the read position, then takes funct7 1101001,
 * selector 00010, rs1, funct3 000, rd and opcode 1010011. rs1 is read via DecoderX and rd via
 * DecoderFR, and any failure returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_l;

public final class DecoderFcvt_d_l extends DecoderItem {
  private static DecoderFcvt_d_l instance = null;

  public static DecoderFcvt_d_l get() {
    if (null == instance) {
      instance = new DecoderFcvt_d_l();
    }
    return instance;
  }

  private DecoderFcvt_d_l() {
    // The selector at bits 24..20 is 00010 here. fcvt_d_w, fcvt_d_wu and fcvt_d_lu share funct7
    // 1101001 and differ only in this field (00000, 00001, 00011).
    super(32, true, "11010010001000000000000001010011", "11111111111100000111000001111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) {
      return null;
    }
    // rs1 is read with DecoderX and rd with DecoderFR, the reverse of the fcvt_l_d decoder.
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
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_d_l(rd, rs1));
  }
}
