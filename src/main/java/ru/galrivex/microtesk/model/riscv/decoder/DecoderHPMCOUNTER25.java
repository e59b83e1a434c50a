/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER25 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER25;

public final class DecoderHPMCOUNTER25 extends DecoderItem {

  private static DecoderHPMCOUNTER25 instance = null;

  public static DecoderHPMCOUNTER25 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER25();
    }

    return instance;
  }

  private DecoderHPMCOUNTER25() {
    // The all-ones mask leaves no free bit, so only 110000011001, or 0xC19, matches.
    super(12, true, "110000011001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000011001", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER25());
  }
}
