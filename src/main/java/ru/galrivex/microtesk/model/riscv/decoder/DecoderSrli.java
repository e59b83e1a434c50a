/*
 * Decodes a 32-bit srli word into an srli operation with rd, rs1 and a 6-bit shift amount. After
 * the masked check it reads fields from the left. The shift amount is assembled from a 1-bit and a
 * 5-bit read, and any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.srli;

public final class DecoderSrli extends DecoderItem {
  private static DecoderSrli instance = null;

  public static DecoderSrli get() {
    if (null == instance) {
      instance = new DecoderSrli();
    }
    return instance;
  }

  private DecoderSrli() {
    // The mask covers only the top 6 bits, not 7, leaving bit 25 free to carry the high bit of the
    // shift amount.
    super(
      32,
      true,
      // Opcode
      "00000000000000000101000000010011",
      // Opcode mask
      "11111100000000000111000001111111"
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
    Immediate imm = null;

    if (!matchNextOpc(code, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }
    // Example: a 1-bit read of 1 and a 5-bit read of 00011 are stored into bits 5 and 4..0, giving
    // 100011, that is 35.
    imm = new Immediate(Type.CARD(6));
    imm.access().bitField(5, 5).store(readNextImmediate(code, Type.CARD(1)).access());
    imm.access().bitField(4, 0).store(readNextImmediate(code, Type.CARD(5)).access());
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
    if (!matchNextOpc(code, BitVector.valueOf("0010011", 2, 7))) {
      return null;
    }
    return newResult(new srli(rd, rs1, imm));
  }
}
