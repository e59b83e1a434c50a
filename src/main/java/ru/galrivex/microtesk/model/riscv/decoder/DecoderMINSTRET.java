/*
 * Maps the single 12-bit code 101100000010 to a new MINSTRET and gives null for any other code.
 * The literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MINSTRET;

public final class DecoderMINSTRET extends DecoderItem {

  private static DecoderMINSTRET instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMINSTRET get() {

    if (null == instance)
    {
      instance = new DecoderMINSTRET();
    }

    return instance;
  }

  private DecoderMINSTRET() {
    // The all-ones mask leaves no free bit, so only 101100000010, or 0xB02, matches.
    super(12, true, "101100000010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("101100000010", 2, 12)))
    {
      return null;
    }

    return newResult(new MINSTRET());
  }
}
