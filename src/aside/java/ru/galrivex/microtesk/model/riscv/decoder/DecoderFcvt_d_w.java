/*
 * Turns a 32-bit fcvt_d_w encoding into an fcvt_d_w operation that writes an FR register from an X
 * register. decode checks isOpcMatch, resets the read position, then takes funct7 1101001,
 * selector 00000, rs1 via DecoderX, funct3 000, rd via DecoderFR and opcode 1010011. Any mismatch
 * or null register ends with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_w;

public final class DecoderFcvt_d_w extends DecoderItem {
  private static DecoderFcvt_d_w instance = null;

  public static DecoderFcvt_d_w get() {
    if (null == instance) {
      instance = new DecoderFcvt_d_w();
    }
    return instance;
  }

  private DecoderFcvt_d_w() {
    // Selector 00000 at bits 24..20 with funct7 1101001. With the same funct7, 00001 belongs to
    // fcvt_d_wu and 00010 to fcvt_d_l.
    super(32, true, "11010010000000000000000001010011", "11111111111100000111000001111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    // If DecoderX yields null, the whole decode fails instead of building fcvt_d_w with a missing
    // source.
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

    return newResult(new fcvt_d_w(rd, rs1));
  }
}
