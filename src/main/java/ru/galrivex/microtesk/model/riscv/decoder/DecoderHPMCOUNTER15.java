/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER15 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER15;

public final class DecoderHPMCOUNTER15 extends DecoderItem {

  private static DecoderHPMCOUNTER15 instance = null;

  public static DecoderHPMCOUNTER15 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER15();
    }

    return instance;
  }

  private DecoderHPMCOUNTER15() {
    // The all-ones mask leaves no free bit, so only 110000001111, or 0xC0F, matches.
    super(12, true, "110000001111", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000001111", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER15());
  }
}
