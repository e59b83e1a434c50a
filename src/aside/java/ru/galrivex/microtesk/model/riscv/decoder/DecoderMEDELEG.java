/*
 * Accepts only one fixed 12-bit value and produces a MEDELEG operand without fields, while other
 * input gives null. A single instance, built on the first get() call, is reused by all callers.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MEDELEG;

public final class DecoderMEDELEG extends DecoderItem {

  private static DecoderMEDELEG instance = null;

  public static DecoderMEDELEG get() {

    if (null == instance)
    {
      instance = new DecoderMEDELEG();
    }

    return instance;
  }

  private DecoderMEDELEG() {
    // Sets a width of 12 and uses the pattern with an all-ones mask as the fixed bits.
    super(12, true, "001100000010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100000010", 2, 12)))
    {
      return null;
    }

    return newResult(new MEDELEG());
  }
}
