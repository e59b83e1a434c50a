/*
 * Recognizes the single 12-bit encoding of the DSCRATCH mode and returns a DSCRATCH object that
 * has no operands.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DSCRATCH;

/**
 * DecoderItem for mode: DSCRATCH
 */

public final class DecoderDSCRATCH extends DecoderItem {
  private static DecoderDSCRATCH instance = null;

  public static DecoderDSCRATCH get() {
    if (null == instance) {
      instance = new DecoderDSCRATCH();
    }
    return instance;
  }

  private DecoderDSCRATCH() {
    // With an all-ones mask, only 011110110010 passes; it differs from DCSR and DPC only in the
    // two lowest bits.
    super(12, true, "011110110010", "111111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();

    // The single field is the full 12-bit literal, checked again after the mask test.
    if (!matchNextOpc(image, BitVector.valueOf("011110110010", 2, 12))) {
      return null;
    }

    return newResult(new DSCRATCH());
  }
}
