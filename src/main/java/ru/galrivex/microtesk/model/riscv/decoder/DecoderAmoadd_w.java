/*
 * Recognizes a 32-bit image as an amoadd_w operation with rd, rs2 and rs1 registers. The top 7
 * bits are split into a 5-bit field and two 1-bit fields, all of which must be zero. decode checks
 * the pattern and mask first, then matches or reads each field from the high bits down, and
 * returns null as soon as one fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoadd_w;

public final class DecoderAmoadd_w extends DecoderItem {

  private static DecoderAmoadd_w instance = null;

  public static DecoderAmoadd_w get() {
    if (null == instance) {
      instance = new DecoderAmoadd_w();
    }

    return instance;
  }

  private DecoderAmoadd_w() {
    // The ones in the mask fix bits 31..25, 14..12 and 6..0; in the pattern these are 0000000, 010
    // and 0101111.
    super(32, true, "00000000000000000010000000101111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Starts again at bit 31, because the singleton keeps one read position for all its calls.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();

    X rd = null;
    X rs2 = null;
    X rs1 = null;

    // 5 + 1 + 1 bits make up the top 7 bits that the mask fixes; here they must read 00000, 0 and
    // 0.
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // This 3-bit field, 010, is the part that differs from DecoderAmoand_d apart from the top 5
    // bits.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    // The operands are passed as rd, rs2, rs1, which differs from the read order rs2, rs1, rd.
    return newResult(new amoadd_w(rd, rs2, rs1));
  }
}
