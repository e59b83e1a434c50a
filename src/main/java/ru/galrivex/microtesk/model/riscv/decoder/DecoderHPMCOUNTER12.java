/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER12 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER12;

public final class DecoderHPMCOUNTER12 extends DecoderItem {

  private static DecoderHPMCOUNTER12 instance = null;

  public static DecoderHPMCOUNTER12 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER12();
    }

    return instance;
  }

  private DecoderHPMCOUNTER12() {
    // The all-ones mask leaves no free bit, so only 110000001100, or 0xC0C, matches.
    super(12, true, "110000001100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000001100", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER12());
  }
}
