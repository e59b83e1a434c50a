/*
 * Decodes a 32-bit word with opcode 0100111 into a vst operation built from an X register rs1, a
 * VR register vs3 and a 5-bit immediate. vs3 fills the top five bits, seven constant zeros follow,
 * then rs1, the 100 constant, the immediate and the opcode. decode returns null at the first step
 * that fails.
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
import ru.galrivex.microtesk.model.riscv.op.vst;

public final class DecoderVst extends DecoderItem {
  private static DecoderVst instance = null;

  public static DecoderVst get() {
    if (null == instance) {
      instance = new DecoderVst();
    }
    return instance;
  }

  /**
   * The mask is zero in bits 31 to 27, so vs3 may hold any value, while bits 26 to 20 must all be
   * zero.
   */
  private DecoderVst() {
    super(
        32,
        true,
        "00000000000000000100000000100111",
        "00000111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rs1 = null;
    VR vs3 = null;
    Immediate imm = null;
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs3) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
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
    // The immediate sits in bits 11 to 7, between the 100 constant and the opcode.
    imm = readNextImmediate(image, Type.CARD(5));
    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
      return null;
    }
    // The operands are passed as rs1, vs3, imm, not in the order they were read.
    return newResult(new vst(rs1, vs3, imm));
  }
}
