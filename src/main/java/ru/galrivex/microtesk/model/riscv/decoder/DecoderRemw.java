/*
 * Decodes a 32-bit instruction image into a remw operation on three X registers, or returns null
 * as soon as a fixed field or a register read fails to match. One instance is built lazily by
 * get() and reused, including as a member of DecoderRv64m.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.remw;

public final class DecoderRemw extends DecoderItem {
  private static DecoderRemw instance = null;

  public static DecoderRemw get() {
    if (null == instance) {
      instance = new DecoderRemw();
    }
    return instance;
  }

  private DecoderRemw() {
    // The mask's 0s form three 5-bit runs where the registers sit, and under its 1s the first
    // pattern fixes 0000001, 110 and 0111011.
    super(32,true,"00000010000000000110000000111011","11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Rewinds the read position held by this reused instance, so fields are consumed left to
    // right: 7+5+5+3+5+7 = 32 bits.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(image,BitVector.valueOf("0000001",2,7))) return null;
    rs2 = readNextPrimitive(image,DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = readNextPrimitive(image,DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image,BitVector.valueOf("110",2,3))) return null;
    rd = readNextPrimitive(image,DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image,BitVector.valueOf("0111011",2,7))) return null;

    // Operands are passed as rd, rs1, rs2, not in the order they were read.
    return newResult(new remw(rd,rs1,rs2));
  }
}
