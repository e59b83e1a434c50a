/*
 * Builds a divuw operation from a 32-bit word using the same field walk as DecoderDivu: fixed 7
 * bits, rs2, rs1, a fixed 3-bit field, rd, then a fixed 7-bit tail. isOpcMatch screens the whole
 * word against the constructor's pattern and mask before any field is read. Each step either
 * advances the read position or returns null, so the steps must stay in the word's left-to-right
 * order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.divuw;

public final class DecoderDivuw extends DecoderItem {

  private static DecoderDivuw instance = null;

  public static DecoderDivuw get() {
    if (null == instance) {
      instance = new DecoderDivuw();
    }

    return instance;
  }

  private DecoderDivuw() {
    // Same mask layout as DecoderDivu. Only the last 7 pattern bits differ: 0111011 here against
    // 0110011 there, and the final matchNextOpc checks that same tail.
    super(32, true, "00000010000000000101000000111011", "11111110000000000111000001111111");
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
    // A null from readNextPrimitive means the operand could not be decoded, and the whole decode
    // gives up.
    rs2 = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }

    return newResult(new divuw(rd, rs1, rs2));
  }
}
