/*
 * Turns a 32-bit fcvt_s_d encoding into an fcvt_s_d operation between two FR registers. decode
 * screens the image with isOpcMatch, resets the read position, then consumes funct7 0100000,
 * selector 00001, rs1, funct3 000, rd and opcode 1010011. Both registers are read via DecoderFR,
 * and the first failed match or read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.op.fcvt_s_d;

public final class DecoderFcvt_s_d extends DecoderItem {
  private static DecoderFcvt_s_d instance = null;

  public static DecoderFcvt_s_d get() {
    if (null == instance) {
      instance = new DecoderFcvt_s_d();
    }
    return instance;
  }

  private DecoderFcvt_s_d() {
    // funct7 0100000 with selector 00001; fcvt_d_s uses funct7 0100001 with selector 00000.
    super(32, true, "01000000000100000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    FR rd = null;
    FR rs1 = null;

    // An fcvt_d_s image, with funct7 0100001, already fails here at bit 25, before any register is
    // read.
    if (!matchNextOpc(image, BitVector.valueOf("0100000", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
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
    // rd and rs1 share the FR type, so only their bit positions, and therefore the read order,
    // tell them apart.
    rd = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_s_d(rd, rs1));
  }
}
