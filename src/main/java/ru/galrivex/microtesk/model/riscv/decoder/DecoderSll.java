/*
 * Recognises a 32-bit instruction image as sll and builds an sll operation over three X registers.
 * decode first tests the whole image against the constructor's pattern. It then walks the image
 * field by field from the reset position: a 7-bit constant, rs2, rs1, a 3-bit constant, rd and a
 * 7-bit constant.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sll;

public final class DecoderSll extends DecoderItem {
  private static DecoderSll instance = null;

  /**
   * Created on the first call and handed back on every later call.
   */
  public static DecoderSll get() {
    if (null == instance) {
      instance = new DecoderSll();
    }
    return instance;
  }

  private DecoderSll() {
    // The second string has ones exactly over the constant fields (7, 3 and 7 bits) and zeros over
    // the register fields, so any register numbers pass the whole-pattern test.
    super(32, true, "00000000000000000001000000110011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    // Null means this decoder does not claim the image; each later failure returns null the same
    // way.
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

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    // Operands go in rd, rs1, rs2 order, which is not the order they were read.
    return newResult(new sll(rd, rs1, rs2));
  }
}
