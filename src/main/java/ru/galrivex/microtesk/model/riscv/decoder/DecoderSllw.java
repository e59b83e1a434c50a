/*
 * Recognises a 32-bit image as sllw and builds it from three X registers. decode checks the whole
 * pattern, then from the reset position matches a 7-bit constant, reads rs2 and rs1, matches a
 * 3-bit constant, reads rd and matches a final 7-bit constant. The first field that fails ends
 * decoding with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sllw;

public final class DecoderSllw extends DecoderItem {
  private static DecoderSllw instance = null;

  public static DecoderSllw get() {
    if (null == instance) {
      instance = new DecoderSllw();
    }
    return instance;
  }

  private DecoderSllw() {
    // The mask's ones sit only over the three constant fields; register fields are free.
    super(32, true, "00000000000000000001000000111011", "11111110000000000111000001111111");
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
    // rs2 is read before rs1 because it comes first in the image, right after the leading
    // constant.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    // The final constant 0111011 is what separates this from sll, whose pattern ends in 0110011.
    if (!matchNextOpc(image, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }

    // Operands are passed as rd, rs1, rs2.
    return newResult(new sllw(rd, rs1, rs2));
  }
}
