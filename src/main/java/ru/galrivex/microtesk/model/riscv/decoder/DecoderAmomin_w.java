/*
 * Recognizes a 32-bit amomin_w word and builds its operation. The shared instance from get first
 * tests the word against the pattern and mask. decode then steps through the fields from bit 31
 * down, matching fixed bits and reading three X registers through DecoderX. Any mismatch or null
 * register yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amomin_w;

public final class DecoderAmomin_w extends DecoderItem {
  private static DecoderAmomin_w instance = null;

  public static DecoderAmomin_w get() {
    if (null == instance) {
      instance = new DecoderAmomin_w();
    }
    return instance;
  }

  private DecoderAmomin_w() {
    // The mask fixes bits 31..25, 14..12 and 6..0 as 1000000, 010 and 0101111. Bits 24..15 and
    // 11..7 hold the registers and may take any value.
    super(
        32,
        true,
        "10000000000000000010000000101111",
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

    if (! matchNextOpc(image, BitVector.valueOf("10000", 2, 5))) {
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

    if (! matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    // The reads run rs2, rs1, rd, while the constructor takes rd, rs2, rs1.
    return newResult(new amomin_w(rd, rs2, rs1));
  }
}
