/*
 * Maps the single 12-bit code 001100111010 to a new MHPMEVENT26 and gives null for any other code.
 * The literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT26;

public final class DecoderMHPMEVENT26 extends DecoderItem {

  private static DecoderMHPMEVENT26 instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMHPMEVENT26 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT26();
    }

    return instance;
  }

  private DecoderMHPMEVENT26() {
    // The all-ones mask leaves no free bit, so only 001100111010, or 0x33A, matches.
    super(12, true, "001100111010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100111010", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT26());
  }
}
