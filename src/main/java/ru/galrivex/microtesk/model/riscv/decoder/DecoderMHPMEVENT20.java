/*
 * Maps the single 12-bit code 001100110100 to a new MHPMEVENT20 and gives null for any other code.
 * The literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT20;

public final class DecoderMHPMEVENT20 extends DecoderItem {

  private static DecoderMHPMEVENT20 instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMHPMEVENT20 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT20();
    }

    return instance;
  }

  private DecoderMHPMEVENT20() {
    // The all-ones mask leaves no free bit, so only 001100110100, or 0x334, matches.
    super(12, true, "001100110100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100110100", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT20());
  }
}
