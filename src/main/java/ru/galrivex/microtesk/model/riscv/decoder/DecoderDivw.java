/*
 * Recognizes a 32-bit word and returns a divw operation whose rd, rs1 and rs2 are X registers read
 * through DecoderX. Fixed fields are checked in place as decode steps across the word, and the
 * register fields are read in between. Its pattern equals DecoderDivuw's except in the middle 3
 * bits, 100 instead of 101. A mismatch anywhere, or a null operand, ends the call with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.divw;

public final class DecoderDivw extends DecoderItem {

  private static DecoderDivw instance = null;

  public static DecoderDivw get() {
    if (null == instance) {
      instance = new DecoderDivw();
    }

    return instance;
  }

  private DecoderDivw() {
    // The mask leaves the register spans as zeros, so any register numbers pass isOpcMatch; the
    // fixed bits 0000001, 100 and 0111011 must match exactly.
    super(32, true, "00000010000000000100000000111011", "11111110000000000111000001111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    X rd;
    X rs1;
    X rs2;

    rd = null;
    rs1 = null;
    rs2 = null;
    if (!matchNextOpc(ib, BitVector.valueOf("0000001", 2, 7))) {
      return null;
    }
    rs2 = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("100", 2, 3))) {
      return null;
    }
    // rd is read only after the middle field has matched, because that is where it sits in the
    // word.
    rd = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }

    return newResult(new divw(rd, rs1, rs2));
  }
}
