/*
 * Turns a 32-bit fcvt_l_d encoding into an fcvt_l_d operation that writes an X register from an FR
 * register. After isOpcMatch and a position reset, decode consumes funct7 1100001, selector 00010,
 * rs1 via DecoderFR, funct3 000, rd via DecoderX and opcode 1010011. Any mismatch or failed read
 * returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_d;

public final class DecoderFcvt_l_d extends DecoderItem {
  private static DecoderFcvt_l_d instance = null;

  public static DecoderFcvt_l_d get() {
    if (null == instance) {
      instance = new DecoderFcvt_l_d();
    }
    return instance;
  }

  private DecoderFcvt_l_d() {
    // funct7 is 1100001 and the selector 00010. fcvt_lu_d differs only in the selector (00011),
    // and fcvt_l_s only at bit 25 (funct7 1100000).
    super(32, true, "11000010001000000000000001010011", "11111111111100000111000001111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) {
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
    // rd is an X register read with DecoderX, while rs1 came from DecoderFR.
    rd = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_l_d(rd, rs1));
  }
}
