/*
 * Decodes a 32-bit word into an amoadd_d op. The word is first checked against the constructor's
 * pattern and mask, then fields are consumed from bit 31 down: fixed fields are matched and
 * register fields are read through the DecoderX decoder. Any mismatch returns null. One shared
 * instance serves all calls, so its read position is reset at the start of each decode.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoadd_d;

public final class DecoderAmoadd_d extends DecoderItem {

  private static DecoderAmoadd_d instance = null;

  /**
   * Builds the instance on the first call and returns that same object afterwards.
   */
  public static DecoderAmoadd_d get() {
    if (null == instance) {
      instance = new DecoderAmoadd_d();
    }

    return instance;
  }

  /**
   * Fixed bits: 31-27 = 00000, 26 and 25 = 0, 14-12 = 011, 6-0 = 0101111. Only words with both
   * single bits clear match.
   */
  private DecoderAmoadd_d() {
    super(32, true, "00000000000000000011000000101111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Without this, reads would continue from where the previous decode stopped.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();

    X rd = null;
    X rs2 = null;
    X rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }

    // Two one-bit fields, each required to be 0. The mask covers them too.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    // rs2 sits in bits 24-20, above rs1 in bits 19-15, so it is read first.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    // The op takes rd, rs2, rs1, not the rs1, rs2 order used by add.
    return newResult(new amoadd_d(rd, rs2, rs1));
  }
}
