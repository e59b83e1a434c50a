/*
 * Maps the single 12-bit code 001100000011 to a new MIDELEG and gives null for any other code. The
 * literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MIDELEG;

public final class DecoderMIDELEG extends DecoderItem {

  private static DecoderMIDELEG instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMIDELEG get() {

    if (null == instance)
    {
      instance = new DecoderMIDELEG();
    }

    return instance;
  }

  private DecoderMIDELEG() {
    // The all-ones mask leaves no free bit, so only 001100000011, or 0x303, matches.
    super(12, true, "001100000011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100000011", 2, 12)))
    {
      return null;
    }

    return newResult(new MIDELEG());
  }
}
