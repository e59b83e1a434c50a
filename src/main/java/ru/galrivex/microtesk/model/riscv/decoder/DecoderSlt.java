/*
 * Recognises a 32-bit image as slt and builds it from three X registers. After the whole-pattern
 * test, decode consumes, in order, a 7-bit zero constant, rs2, rs1, the 3-bit constant 010, rd and
 * the 7-bit constant 0110011. Any failed step returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.slt;

public final class DecoderSlt extends DecoderItem {
  private static DecoderSlt instance = null;

  public static DecoderSlt get() {
    if (null == instance) {
      instance = new DecoderSlt();
    }
    return instance;
  }

  private DecoderSlt() {
    // The mask marks the 7, 3 and 7 constant bits with ones and leaves the register fields as
    // zeros.
    super(32, true, "00000000000000000010000000110011", "11111110000000000111000001111111");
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
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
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

    // 010 here is what separates slt from sltu's 011 under the same surrounding constants.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    // rd comes first in the constructor even though it is the last register read.
    return newResult(new slt(rd, rs1, rs2));
  }
}
