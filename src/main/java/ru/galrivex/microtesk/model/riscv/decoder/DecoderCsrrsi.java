/*
 * Decodes a 32-bit csrrsi word into a csrrsi operation with an X destination, a CSR operand and a
 * 5-bit unsigned immediate. The layout matches csrrs, with the immediate in place of rs1, and any
 * failed step returns null.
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
import ru.galrivex.microtesk.model.riscv.op.csrrsi;

/**
 * DecoderItem for instruction: csrrsi
 */

public final class DecoderCsrrsi extends DecoderItem {
  private static DecoderCsrrsi instance = null;

  public static DecoderCsrrsi get() {
    if (null == instance) {
      instance = new DecoderCsrrsi();
    }
    return instance;
  }

  private DecoderCsrrsi() {
    // The mask fixes bits 14..12 to 110 and bits 6..0 to 1110011; decode then compares the same
    // two literals.
    super(32, true, "00000000000000000110000001110011", "00000000000000000111000001111111");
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
    // The 5-bit immediate stands where rs1 would be and is stored without a null check, unlike the
    // register fields.
    imm = readNextImmediate(image, Type.CARD(5));
    // Only this 3-bit value separates csrrsi from csrrci (111) and csrrwi (101).
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1110011", 2, 7))) {
      return null;
    }

    // The operands are passed in the order rd, csr, imm, which differs from the order in which
    // they were read.
    return newResult(new csrrsi(rd, csr, imm));
  }
}
