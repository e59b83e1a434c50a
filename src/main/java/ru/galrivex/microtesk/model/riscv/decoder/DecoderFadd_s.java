/*
 * Matches a 32-bit word and builds an fadd_s operation over three F registers read through
 * DecoderF. The layout and the order of steps are the same as in DecoderFadd_d: a fixed 7-bit
 * field, rs2, rs1, a fixed 3-bit field, rd, then a fixed 7-bit tail. A mismatch or a null operand
 * at any step returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fadd_s;

public final class DecoderFadd_s extends DecoderItem {

  private static DecoderFadd_s instance = null;

  public static DecoderFadd_s get() {
    if (null == instance) {
      instance = new DecoderFadd_s();
    }

    return instance;
  }

  private DecoderFadd_s() {
    // The pattern differs from DecoderFadd_d's only in the leading 7 bits, which are all zeros
    // here instead of 0000001. The mask is the same.
    super(32, true, "00000000000000000000000001010011", "11111110000000000111000001111111");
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
    // This all-zero leading field is the only thing that separates these words from fadd_d words.
    if (!matchNextOpc(ib, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }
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

    return newResult(new fadd_s(rd, rs1, rs2));
  }
}
