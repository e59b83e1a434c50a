/*
 * Maps the single 12-bit code 001100110110 to a new MHPMEVENT22 and gives null for any other code.
 * The literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT22;

public final class DecoderMHPMEVENT22 extends DecoderItem {

  private static DecoderMHPMEVENT22 instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMHPMEVENT22 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT22();
    }

    return instance;
  }

  private DecoderMHPMEVENT22() {
    // The all-ones mask leaves no free bit, so only 001100110110, or 0x336, matches.
    super(12, true, "001100110110", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100110110", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT22());
  }
}
