/*
 * Decodes a 32-bit srlw word into an srlw operation with registers rd, rs1 and rs2. It follows the
 * same field order as srl and differs only in the low 7-bit field 0111011. It returns null when
 * any check or register read fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.srlw;

public final class DecoderSrlw extends DecoderItem {
  private static DecoderSrlw instance = null;

  public static DecoderSrlw get() {
    if (null == instance) {
      instance = new DecoderSrlw();
    }
    return instance;
  }

  private DecoderSrlw() {
    // Fixed bits are 31..25, 14..12 and 6..0; the register fields are left unmasked.
    super(
      32,
      true,
      // Opcode
      "00000000000000000101000000111011",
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

    if (!matchNextOpc(code, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }
    // rs2 is read before rs1 because fields are consumed from the left and rs2 sits in the higher
    // bits.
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
    if (!matchNextOpc(code, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }
    return newResult(new srlw(rd, rs1, rs2));
  }
}
