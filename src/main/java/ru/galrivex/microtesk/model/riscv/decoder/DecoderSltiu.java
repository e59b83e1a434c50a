/*
 * Recognises a 32-bit image as sltiu and builds it from two X registers and a 12-bit immediate.
 * decode tests the whole pattern, then reads the immediate, rs1, the constant 011, rd and the
 * constant 0010011 in image order. The first failing step returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sltiu;

public final class DecoderSltiu extends DecoderItem {
  private static DecoderSltiu instance = null;

  public static DecoderSltiu get() {
    if (null == instance) {
      instance = new DecoderSltiu();
    }
    return instance;
  }

  private DecoderSltiu() {
    // The mask is zero over the immediate, rs1 and rd, so only the 3-bit and 7-bit constants
    // decide the whole-pattern test.
    super(32, true, "00000000000000000011000000010011", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    Immediate imm = null;

    // The first twelve bits need no leading match, since no constant precedes them.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // 011 is the only field that tells sltiu apart from slti.
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
      return null;
    }

    // The immediate is passed as read, with no sign applied here.
    return newResult(new sltiu(rd, rs1, imm));
  }
}
