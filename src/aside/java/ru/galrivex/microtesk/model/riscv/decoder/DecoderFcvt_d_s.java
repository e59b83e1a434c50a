/*
 * Turns a 32-bit fcvt_d_s encoding into an fcvt_d_s operation between two FR registers. decode
 * screens the image with isOpcMatch, resets the read position, then consumes funct7 0100001,
 * selector 00000, rs1, funct3 000, rd and opcode 1010011. Both registers go through DecoderFR, and
 * the first mismatch or failed read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_s;

public final class DecoderFcvt_d_s extends DecoderItem {
  private static DecoderFcvt_d_s instance = null;

  public static DecoderFcvt_d_s get() {
    if (null == instance) {
      instance = new DecoderFcvt_d_s();
    }
    return instance;
  }

  private DecoderFcvt_d_s() {
    // funct7 0100001 with rs2 selector 00000; fcvt_s_d uses funct7 0100000 with
    // selector 00001.
    super(32, true, "01000010000000000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    FR rd = null;
    FR rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0100001", 2, 7))) {
      return null;
    }
    // Checking 00000 here stops an image with funct7 0100001 but any other selector from being
    // taken as fcvt_d_s.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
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
    // Fields are taken in sequence, so rd is only read correctly because the 3-bit constant before
    // it has already been consumed. Dropping or reordering a match would shift rd onto the wrong
    // bits.
    rd = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_d_s(rd, rs1));
  }
}
