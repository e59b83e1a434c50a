/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER3 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER3;

public final class DecoderHPMCOUNTER3 extends DecoderItem {

  private static DecoderHPMCOUNTER3 instance = null;

  public static DecoderHPMCOUNTER3 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER3();
    }

    return instance;
  }

  private DecoderHPMCOUNTER3() {
    // The all-ones mask leaves no free bit, so only 110000000011, or 0xC03, matches.
    super(12, true, "110000000011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000000011", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER3());
  }
}
