/*
 * Recognizes a 32-bit image as an amoand_d operation with rd, rs2 and rs1 registers. It uses the
 * same layout as DecoderAmoadd_w, but the top 5-bit field must be 01100 and the 3-bit field 011.
 * The image is checked against the pattern and mask, then each field is matched or read from the
 * high end, and the first failure returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoand_d;

public final class DecoderAmoand_d extends DecoderItem {

  private static DecoderAmoand_d instance = null;

  public static DecoderAmoand_d get() {
    if (null == instance) {
      instance = new DecoderAmoand_d();
    }

    return instance;
  }

  private DecoderAmoand_d() {
    // In the pattern, bits 31..25 are 0110000, which splits into the fields 01100, 0 and 0 matched
    // below; bits 14..12 are 011 and the low 7 bits are 0101111.
    super(32, true, "01100000000000000011000000101111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Resets the read position so that the first field read starts at bit 31.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();

    X rd = null;
    X rs2 = null;
    X rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("01100", 2, 5))) {
      return null;
    }

    // Each of the two 1-bit fields after the 5-bit field must be 0, which the mask has already
    // required.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    // rs2 takes the free bits just below the top 7, and rs1 follows it, ahead of the 3-bit field.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    // The constructor order is rd, rs2, rs1; swapping the arguments would pass the wrong registers
    // to the operation.
    return newResult(new amoand_d(rd, rs2, rs1));
  }
}
