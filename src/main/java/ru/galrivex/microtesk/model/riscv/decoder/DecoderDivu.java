/*
 * Turns a matching 32-bit word into a divu operation over three X registers. decode tests the
 * whole word with isOpcMatch, resets the read position, then consumes fields from the left,
 * checking fixed bits with matchNextOpc and parsing each register field with the shared DecoderX
 * instance. Any failed check or null operand returns null, so no partial result is built.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.divu;

public final class DecoderDivu extends DecoderItem {

  /**
   * Filled by the first call to get, which hands back this same instance on every later call.
   */
  private static DecoderDivu instance = null;

  public static DecoderDivu get() {
    if (null == instance) {
      instance = new DecoderDivu();
    }

    return instance;
  }

  private DecoderDivu() {
    // The mask has ones over the first 7, middle 3 and last 7 bits, so the pattern fixes 0000001,
    // 101 and 0110011 there and leaves the 10-bit and 5-bit register spans free.
    super(32, true, "00000010000000000101000000110011", "11111110000000000111000001111111");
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
    if (!matchNextOpc(ib, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    return newResult(new divu(rd, rs1, rs2));
  }
}
