/*
 * Decodes a 32-bit word into an fadd_d operation whose rd, rs1 and rs2 are all F registers, each
 * parsed by DecoderF. decode screens the word with isOpcMatch, resets the read position, then
 * alternates fixed-bit checks with operand reads in the word's left-to-right order. Any failed
 * check or null operand returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fadd_d;

public final class DecoderFadd_d extends DecoderItem {

  private static DecoderFadd_d instance = null;

  public static DecoderFadd_d get() {
    if (null == instance) {
      instance = new DecoderFadd_d();
    }

    return instance;
  }

  private DecoderFadd_d() {
    // The mask fixes the first 7 bits (0000001), the middle 3 (000) and the last 7 (1010011). The
    // 10-bit span for rs2 and rs1 and the 5-bit span for rd are left free.
    super(32, true, "00000010000000000000000001010011", "11111110000000000111000001111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    F rd;
    F rs1;
    F rs2;

    rd = null;
    rs1 = null;
    rs2 = null;
    if (!matchNextOpc(ib, BitVector.valueOf("0000001", 2, 7))) {
      return null;
    }
    // The first operand read is rs2, because it comes right after the leading 7-bit field.
    rs2 = (F) readNextPrimitive(ib, DecoderF.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (F) readNextPrimitive(ib, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (F) readNextPrimitive(ib, DecoderF.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fadd_d(rd, rs1, rs2));
  }
}
