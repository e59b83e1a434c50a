/*
 * Decodes a 32-bit image laid out as 0000001, rs2, rs1, 111, rd, 0111011 into a remuw operation on
 * three X registers. It uses the same left-to-right field walk as remu but ends with a different
 * seven-bit opcode; a failed fixed-bit match or a null register read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.remuw;

public final class DecoderRemuw extends DecoderItem {
  private static DecoderRemuw instance = null;

  public static DecoderRemuw get() {
    if (null == instance) {
      instance = new DecoderRemuw();
    }
    return instance;
  }

  private DecoderRemuw() {
    // The pattern matches remu's except in the last seven bits, 0111011 instead of 0110011. The
    // mask is identical, leaving zeros for rs2 and rs1 (ten bits) and rd (five bits).
    super(32,true,"00000010000000000111000000111011","11111110000000000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if (false == isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rd = null;
    X rs1 = null;
    X rs2 = null;
    if (false == matchNextOpc(image,ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("0000001", 2, 7))) {
      return null;
    }

    // Registers are read in image order: rs2, then rs1, then rd after the three-bit field.
    rs2 = ((X)readNextPrimitive(image, DecoderX.get()));
    if (null == rs2) {
      return null;
    }

    rs1 = ((X)readNextPrimitive(image, DecoderX.get()));
    if (null == rs1) {
      return null;
    }

    if (false == matchNextOpc(image,ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    rd = ((X)readNextPrimitive(image, DecoderX.get()));
    if (null == rd) {
      return null;
    }

    // This final seven-bit match is what separates remuw from remu, since the earlier fields are
    // the same.
    if (false == matchNextOpc(image,ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }

    return newResult(new remuw(rd,rs1,rs2));
  }

}
