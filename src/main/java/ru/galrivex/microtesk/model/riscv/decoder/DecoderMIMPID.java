/*
 * Maps the single 12-bit code 111100010011 to a new MIMPID and gives null for any other code. The
 * literal appears in both the constructor and decode, so the two copies must change together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MIMPID;

public final class DecoderMIMPID extends DecoderItem {

  private static DecoderMIMPID instance = null;

  /**
   * Builds the decoder on the first call, then returns that same object every time.
   */
  public static DecoderMIMPID get() {

    if (null == instance)
    {
      instance = new DecoderMIMPID();
    }

    return instance;
  }

  private DecoderMIMPID() {
    // The all-ones mask leaves no free bit, so only 111100010011, or 0xF13, matches.
    super(12, true, "111100010011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("111100010011", 2, 12)))
    {
      return null;
    }

    return newResult(new MIMPID());
  }
}
