/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER27 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER27;

public final class DecoderHPMCOUNTER27 extends DecoderItem {

  private static DecoderHPMCOUNTER27 instance = null;

  public static DecoderHPMCOUNTER27 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER27();
    }

    return instance;
  }

  private DecoderHPMCOUNTER27() {
    // The all-ones mask leaves no free bit, so only 110000011011, or 0xC1B, matches.
    super(12, true, "110000011011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000011011", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER27());
  }
}
