/*
 * Recognises a 32-bit image as sraiw and builds it from two X registers and a 5-bit immediate.
 * decode tests the whole pattern, then consumes the constant 0100000, the immediate, rs1, the
 * constant 101, rd and the constant 0011011 in that order, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sraiw;

public final class DecoderSraiw extends DecoderItem {
  private static DecoderSraiw instance = null;

  public static DecoderSraiw get() {
    if (null == instance) {
      instance = new DecoderSraiw();
    }
    return instance;
  }

  private DecoderSraiw() {
    // Seven leading mask ones fix the whole leading constant, leaving the 5-bit immediate free.
    super(32, true, "01000000000000000101000000011011", "11111110000000000111000001111111");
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

    if (!matchNextOpc(image, BitVector.valueOf("0100000", 2, 7))) {
      return null;
    }
    // One 5-bit read forms the whole immediate, so its values run from 0 to 31.
    imm = readNextImmediate(image, Type.CARD(5));

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    // 0011011 marks the word form; srai ends in 0010011 instead.
    if (!matchNextOpc(image, BitVector.valueOf("0011011", 2, 7))) {
      return null;
    }

    // The immediate is passed as read.
    return newResult(new sraiw(rd, rs1, imm));
  }
}
