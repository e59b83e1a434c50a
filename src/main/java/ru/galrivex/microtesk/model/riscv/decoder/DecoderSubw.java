/*
 * Decodes a 32-bit subw word into a subw operation with registers rd, rs1 and rs2. It matches the
 * sub layout except for the low 7-bit field 0111011, and returns null when a fixed field or
 * register read fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.subw;

public final class DecoderSubw extends DecoderItem {
  private static DecoderSubw instance = null;

  public static DecoderSubw get() {
    if (null == instance) {
      instance = new DecoderSubw();
    }
    return instance;
  }

  private DecoderSubw() {
    // Bits 31..25, 14..12 and 6..0 are fixed, so only a word whose top field is 0100000, middle
    // field 000 and low field 0111011 passes.
    super(
      32,
      true,
      // Opcode
      "01000000000000000000000000111011",
      // Opcode mask
      "11111110000000000111000001111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(code, BitVector.valueOf("0100000", 2, 7))) {
      return null;
    }
    rs2 = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(code, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(code, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }
    // The operand order passed to subw is rd, rs1, rs2, not the order in which they were read.
    return newResult(new subw(rd, rs1, rs2));
  }
}
