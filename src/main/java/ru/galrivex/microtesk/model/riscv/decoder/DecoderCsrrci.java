/*
 * Decodes a 32-bit csrrci word into a csrrci operation with an X destination, a CSR operand and a
 * 5-bit unsigned immediate. It follows the same field order as csrrc, except that the immediate
 * takes the place of rs1, and it returns null on the first mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.csrrci;

/**
 * DecoderItem for instruction: csrrci
 */

public final class DecoderCsrrci extends DecoderItem {
  private static DecoderCsrrci instance = null;

  public static DecoderCsrrci get() {
    if (null == instance) {
      instance = new DecoderCsrrci();
    }
    return instance;
  }

  private DecoderCsrrci() {
    // The mask fixes bits 14..12 to 111 and bits 6..0 to 1110011, the same values that decode
    // matches later.
    super(32, true, "00000000000000000111000001110011", "00000000000000000111000001111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    X rd = null;
    IsaPrimitive csr = null;
    Immediate imm = null;

    csr = readNextPrimitive(image, DecoderCSR_MODE.get());
    if (null == csr) {
      return null;
    }
    // The 5-bit immediate occupies the slot that rs1 uses in csrrc. Its result is used directly,
    // with no null check, unlike the register reads around it.
    imm = readNextImmediate(image, Type.CARD(5));
    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1110011", 2, 7))) {
      return null;
    }

    // The operands are passed as rd, csr, imm, not in the csr, imm, rd order in which they were
    // read.
    return newResult(new csrrci(rd, csr, imm));
  }
}
