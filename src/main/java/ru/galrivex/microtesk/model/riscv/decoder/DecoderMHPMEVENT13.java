/*
 * Maps the single 12-bit code 001100101101 to a new MHPMEVENT13 and gives null for any other code.
 * The literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT13;

public final class DecoderMHPMEVENT13 extends DecoderItem {

  private static DecoderMHPMEVENT13 instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMHPMEVENT13 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT13();
    }

    return instance;
  }

  private DecoderMHPMEVENT13() {
    // The all-ones mask leaves no free bit, so only 001100101101, or 0x32D, matches.
    super(12, true, "001100101101", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100101101", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT13());
  }
}
