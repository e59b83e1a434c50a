/*
 * Decodes a 32-bit srl instruction word into an srl operation with registers rd, rs1 and rs2. The
 * decoder first tests the fixed bits against the mask, then reads the fields from the left. It
 * returns null on any mismatch, so the caller can try other decoders.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.srl;

public final class DecoderSrl extends DecoderItem {
  private static DecoderSrl instance = null;

  public static DecoderSrl get() {
    if (null == instance) {
      instance = new DecoderSrl();
    }
    return instance;
  }

  private DecoderSrl() {
    // Mask ones fix bits 31..25, 14..12 and 6..0; the zero runs at 24..15 and 11..7 hold the
    // register fields, so any register numbers pass isOpcMatch.
    super(
      32,
      true,
      // Opcode
      "00000000000000000101000000110011",
      // Opcode mask
      "11111110000000000111000001111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    // Start reads at the leftmost field; the one shared instance is reused for every word it
    // decodes.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(code, BitVector.valueOf("0000000", 2, 7))) {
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
    if (!matchNextOpc(code, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(code, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }
    return newResult(new srl(rd, rs1, rs2));
  }
}
