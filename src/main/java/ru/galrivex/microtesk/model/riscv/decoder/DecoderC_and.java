/*
 * Decodes a 16-bit word as c_and, using the same layout c_addw uses apart from its constants:
 * 100011 first, then rd, then 11, then rs2, then 01. Each step must succeed in order; a failed
 * match or null register stops decode with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_and;

public final class DecoderC_and extends DecoderItem {
  private static DecoderC_and instance = null;

  static public DecoderC_and get() {
    if (null == instance) {
      instance = new DecoderC_and();
    }

    return instance;
  }

  private DecoderC_and() {
    // The mask covers bits 15..10, 6..5 and 1..0, and the value holds 100011, 11 and 01 there, the
    // same constants matchNextOpc checks below.
    super(16, true, "1000110001100001", "1111110001100011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CX rd = null;
    CX rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("100011", 2, 6))) { return null; }
    rd = readNextPrimitive(image, DecoderCX.get());
    if (null == rd) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("11", 2, 2))) { return null; }
    rs2 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }

    return this.newResult(new c_and(rd, rs2));
  }
}
