/*
 * Recognizes the single 12-bit encoding of the DCSR mode and returns a DCSR object that has no
 * operands.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DCSR;

/**
 * DecoderItem for mode: DCSR
 */

public final class DecoderDCSR extends DecoderItem {
  private static DecoderDCSR instance = null;

  public static DecoderDCSR get() {
    if (null == instance) {
      instance = new DecoderDCSR();
    }
    return instance;
  }

  private DecoderDCSR() {
    // The mask is all ones, so the whole 12-bit value must equal 011110110000; there are no
    // operand bits.
    super(12, true, "011110110000", "111111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();

    // The only field in this word is the same 12-bit literal, matched again after the mask check.
    if (!matchNextOpc(image, BitVector.valueOf("011110110000", 2, 12))) {
      return null;
    }

    return newResult(new DCSR());
  }
}
