/*
 * Recognises a 32-bit image as sraw and builds it from three X registers. After the whole-pattern
 * test, decode consumes the constant 0100000, rs2, rs1, the constant 101, rd and the constant
 * 0111011 in image order. The first field that fails returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sraw;

public final class DecoderSraw extends DecoderItem {
  private static DecoderSraw instance = null;

  public static DecoderSraw get() {
    if (null == instance) {
      instance = new DecoderSraw();
    }
    return instance;
  }

  private DecoderSraw() {
    // Mask ones cover the three constants and leave the register fields free.
    super(32, true, "01000000000000000101000000111011", "11111110000000000111000001111111");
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

    if (!matchNextOpc(image, BitVector.valueOf("0100000", 2, 7))) {
      return null;
    }
    // Read order follows the image: rs2 sits right after the leading constant.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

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

    // 0111011 separates sraw from sra, which ends in 0110011.
    if (!matchNextOpc(image, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }

    // Constructor order is rd, rs1, rs2.
    return newResult(new sraw(rd, rs1, rs2));
  }
}
