/*
 * Decodes a 32-bit srliw word into an srliw operation with rd, rs1 and a 5-bit shift amount. The
 * masked check runs first, then the fields are read from the left, and null is returned on any
 * mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.srliw;

public final class DecoderSrliw extends DecoderItem {
  private static DecoderSrliw instance = null;

  public static DecoderSrliw get() {
    if (null == instance) {
      instance = new DecoderSrliw();
    }
    return instance;
  }

  private DecoderSrliw() {
    // Unlike srli, the mask covers all top 7 bits, so the shift amount is limited to the 5 bits at
    // 24..20 and bit 25 must be zero.
    super(
      32,
      true,
      // Opcode
      "00000000000000000101000000011011",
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
    Immediate imm = null;

    if (!matchNextOpc(code, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }
    // Read as one 5-bit immediate directly, with no bit-field assembly.
    imm = readNextImmediate(code, Type.CARD(5));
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
    if (!matchNextOpc(code, BitVector.valueOf("0011011", 2, 7))) {
      return null;
    }
    return newResult(new srliw(rd, rs1, imm));
  }
}
