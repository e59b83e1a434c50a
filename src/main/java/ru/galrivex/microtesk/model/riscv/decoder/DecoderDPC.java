/*
 * Recognizes the single 12-bit encoding of the DPC mode and returns a DPC object that has no
 * operands.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DPC;

/**
 * DecoderItem for mode: DPC
 */

public final class DecoderDPC extends DecoderItem {
  private static DecoderDPC instance = null;

  public static DecoderDPC get() {
    if (null == instance) {
      instance = new DecoderDPC();
    }
    return instance;
  }

  private DecoderDPC() {
    // With an all-ones mask, only the exact value 011110110001 passes; it differs from DCSR only
    // in the last bit.
    super(12, true, "011110110001", "111111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();

    // The whole word is this one literal, so a match leaves nothing more to read.
    if (!matchNextOpc(image, BitVector.valueOf("011110110001", 2, 12))) {
      return null;
    }

    return newResult(new DPC());
  }
}
