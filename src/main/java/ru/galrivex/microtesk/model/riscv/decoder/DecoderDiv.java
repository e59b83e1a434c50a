/*
 * Decodes a 32-bit div word into a div operation over three X registers. decode checks the 7-bit
 * prefix, reads rs2 and rs1, checks the 3-bit selector, reads rd and checks the opcode, and
 * returns null at the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.div;

/**
 * DecoderItem for instruction: div
 */

public final class DecoderDiv extends DecoderItem {
  private static DecoderDiv instance = null;

  public static DecoderDiv get() {
    if (null == instance) {
      instance = new DecoderDiv();
    }
    return instance;
  }

  private DecoderDiv() {
    // The mask ones sit at bits 31..25, 14..12 and 6..0, where the pattern holds 0000001, 100 and
    // 0110011; the three register fields are left open.
    super(32, true, "00000010000000000100000000110011", "11111110000000000111000001111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000001", 2, 7))) {
      return null;
    }
    // rs2 lies to the left of rs1 in the word, so it is read first, even though the constructor
    // takes rd, rs1, rs2.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    // This 3-bit value sits between the rs1 and rd fields and must equal 100, as the mask check
    // already requires.
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    return newResult(new div(rd, rs1, rs2));
  }
}
