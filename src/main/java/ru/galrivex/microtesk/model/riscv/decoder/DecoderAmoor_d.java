/*
 * Recognizes a 32-bit amoor_d word and builds its operation. The shared instance from get first
 * tests the word against the pattern and mask. decode then walks the fields from bit 31 down,
 * matching fixed bits and reading rs2, rs1 and rd through DecoderX. Any mismatch or null register
 * yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoor_d;

public final class DecoderAmoor_d extends DecoderItem {
  private static DecoderAmoor_d instance = null;

  public static DecoderAmoor_d get() {
    if (null == instance) {
      instance = new DecoderAmoor_d();
    }
    return instance;
  }

  private DecoderAmoor_d() {
    // The mask fixes bits 31..25, 14..12 and 6..0 as 0100000, 011 and 0101111. DecoderAmoor_w
    // differs only in bits 14..12, where it expects 010.
    super(
        32,
        true,
        "01000000000000000011000000101111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    // Each decode restarts reading at bit 31, because the one instance is reused for every call.
    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rd = null;
    X rs2 = null;
    X rs1 = null;

    if (! matchNextOpc(image, BitVector.valueOf("01000", 2, 5))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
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

    if (! matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    // The reads run rs2, rs1, rd, but the constructor takes rd, rs2, rs1.
    return newResult(new amoor_d(rd, rs2, rs1));
  }
}
