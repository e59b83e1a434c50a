/*
 * Recognizes a 32-bit image as an add operation with three X register operands. decode first tests
 * the whole image against a fixed pattern and mask. It then walks the fields from the high bits
 * down, matching fixed fields and reading registers through DecoderX, and returns null at the
 * first mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.add;

public final class DecoderAdd extends DecoderItem {

  private static DecoderAdd instance = null;

  public static DecoderAdd get() {
    if (null == instance) {
      instance = new DecoderAdd();
    }

    return instance;
  }

  private DecoderAdd() {
    // The ones in the mask cover bits 31..25, 14..12 and 6..0, which must equal the pattern; bits
    // 24..15 and 11..7 are left free for the registers.
    super(32, true, "00000000000000000000000000110011",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Puts the read position back at the top field, because this one shared instance is reused for
    // every image.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    X rs2 = null;

    // The read order runs high to low: 7 fixed bits, rs2, rs1, 3 fixed bits, rd, then the 7 low
    // bits that end the pattern.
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

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    // The operands go in as rd, rs1, rs2, not in the order they were read.
    return newResult(new add(rd, rs1, rs2));
  }
}
