/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER24 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER24;

public final class DecoderHPMCOUNTER24 extends DecoderItem {

  private static DecoderHPMCOUNTER24 instance = null;

  public static DecoderHPMCOUNTER24 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER24();
    }

    return instance;
  }

  private DecoderHPMCOUNTER24() {
    // The all-ones mask leaves no free bit, so only 110000011000, or 0xC18, matches.
    super(12, true, "110000011000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000011000", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER24());
  }
}
