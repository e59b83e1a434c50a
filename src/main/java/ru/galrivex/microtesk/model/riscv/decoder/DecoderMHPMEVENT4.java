/*
 * Maps the single 12-bit code 001100100100 to a new MHPMEVENT4 and gives null for any other code.
 * The literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT4;

public final class DecoderMHPMEVENT4 extends DecoderItem {

  private static DecoderMHPMEVENT4 instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMHPMEVENT4 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT4();
    }

    return instance;
  }

  private DecoderMHPMEVENT4() {
    // The all-ones mask leaves no free bit, so only 001100100100, or 0x324, matches.
    super(12, true, "001100100100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100100100", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT4());
  }
}
