/*
 * Decodes a 32-bit csrrs word into a csrrs operation with X destination and source registers and a
 * CSR operand. decode consumes the CSR field, rs1, the 3-bit selector 010, rd and the opcode in
 * word order, and returns null at the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.csrrs;

/**
 * DecoderItem for instruction: csrrs
 */

public final class DecoderCsrrs extends DecoderItem {
  private static DecoderCsrrs instance = null;

  public static DecoderCsrrs get() {
    if (null == instance) {
      instance = new DecoderCsrrs();
    }
    return instance;
  }

  private DecoderCsrrs() {
    // Only bits 14..12 (010) and 6..0 (1110011) are fixed by the mask; the other bits are checked
    // only through the field reads.
    super(32, true, "00000000000000000010000001110011", "00000000000000000111000001111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    X rd = null;
    IsaPrimitive csr = null;
    X rs1 = null;

    // A null from DecoderCSR_MODE rejects the whole word, so no register read happens for an
    // unmatched CSR field.
    csr = readNextPrimitive(image, DecoderCSR_MODE.get());
    if (null == csr) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    // This selector value is the only field that separates csrrs from csrrc (011) and csrrw (001).
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1110011", 2, 7))) {
      return null;
    }

    // The fields are read as csr, rs1, rd but handed over as rd, csr, rs1.
    return newResult(new csrrs(rd, csr, rs1));
  }
}
