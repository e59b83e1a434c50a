/*
 * Decodes a 32-bit word with opcode 0100111 into a vsts operation from two X registers, a VR
 * register vs3 and a 5-bit immediate. decode checks the fixed bits, then reads from the top down:
 * vs3, the 01 constant, rs2, rs1, the 100 constant, the immediate and the opcode. It returns null
 * when a constant does not match or a register cannot be read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vsts;

public final class DecoderVsts extends DecoderItem {
  private static DecoderVsts instance = null;

  public static DecoderVsts get() {
    if (null == instance) {
      instance = new DecoderVsts();
    }
    return instance;
  }

  /**
   * Above bits 14 to 12, only bits 26 and 25 are fixed and must be 01; vs3 takes bits 31 to 27,
   * and rs2 and rs1 lie below it.
   */
  private DecoderVsts() {
    super(
        32,
        true,
        "00000010000000000100000000100111",
        "00000110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rs1 = null;
    X rs2 = null;
    VR vs3 = null;
    Immediate imm = null;
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs3) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    // 5 + 2 + 5 + 5 + 3 = 20 bits have been consumed by this point, so the immediate covers bits
    // 11 to 7.
    imm = readNextImmediate(image, Type.CARD(5));
    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
      return null;
    }
    return newResult(new vsts(rs1, rs2, vs3, imm));
  }
}
