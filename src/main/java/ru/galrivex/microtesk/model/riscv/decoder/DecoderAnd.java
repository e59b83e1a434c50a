/*
 * Decodes the register-register AND word (funct7 0000000, funct3 111, opcode 0110011) into an and
 * operation. The word is screened by the superclass mask, then walked from the top bit, and any
 * failed match or register read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.and;

/**
 * The Class DecoderAnd.
 */
public final class DecoderAnd extends DecoderItem {
  /**
   * Shared instance, created on the first get() call.
   */
  private static DecoderAnd instance = null;

  /**
   * get instance DecoderAnd.
   */
  public static DecoderAnd get() {
    if (null == instance) {
      instance = new DecoderAnd();
    }
    return instance;
  }

  private DecoderAnd() {
    // The mask covers funct7, funct3 and the opcode, and leaves rs2, rs1 and rd free.
    super(
        32,
        true,
        "00000000000000000111000000110011",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    X rs2 = null;

    // Unlike the atomic decoders, the top seven bits are matched here as one field with no aq or
    // rl split.
    if (! matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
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

    if (! matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    // rd is read only after funct3 because it sits below funct3 in the word.
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    // The constructor takes rd, rs1, rs2, even though rs2 was read first.
    return newResult(new and(rd, rs1, rs2));
  }
}
