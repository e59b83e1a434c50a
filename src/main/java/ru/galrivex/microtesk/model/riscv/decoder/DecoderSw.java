/*
 * Decodes a 32-bit sw word into an sw operation with rs2, rs1 and a 12-bit immediate split across
 * two fields. The masked check runs first, then fields are read from the left. The immediate is
 * filled in two parts, one on each side of the register and 3-bit fields.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sw;

public final class DecoderSw extends DecoderItem {
  private static DecoderSw instance = null;

  public static DecoderSw get() {
    if (null == instance) {
      instance = new DecoderSw();
    }
    return instance;
  }

  private DecoderSw() {
    // The mask fixes only bits 14..12 and 6..0, since the top 7 bits belong to the immediate
    // rather than to a fixed field.
    super(
      32,
      true,
      // Opcode
      "00000000000000000010000000100011",
      // Opcode mask
      "00000000000000000111000001111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rs2 = null;
    X rs1 = null;
    Immediate imm = null;

    imm = new Immediate(Type.CARD(12));
    imm.access().bitField(11, 5).store(readNextImmediate(code, Type.CARD(7)).access());
    rs2 = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(code, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    // Example: an upper read of 0000001 and a lower read of 00100 give 000000100100, that is 36.
    imm.access().bitField(4, 0).store(readNextImmediate(code, Type.CARD(5)).access());
    if (!matchNextOpc(code, BitVector.valueOf("0100011", 2, 7))) {
      return null;
    }
    return newResult(new sw(rs2, rs1, imm));
  }
}
