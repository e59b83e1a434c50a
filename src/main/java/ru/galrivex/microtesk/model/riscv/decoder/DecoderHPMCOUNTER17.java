/*
 * Turns one fixed 12-bit code into a new HPMCOUNTER17 mode object and yields null for any other
 * code. The single instance from get is shared across calls, so decode clears its read position
 * before reading.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER17;

public final class DecoderHPMCOUNTER17 extends DecoderItem {

  private static DecoderHPMCOUNTER17 instance = null;

  public static DecoderHPMCOUNTER17 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER17();
    }

    return instance;
  }

  private DecoderHPMCOUNTER17() {
    // The all-ones mask leaves no free bit, so only 110000010001, or 0xC11, matches.
    super(12, true, "110000010001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // The whole 12-bit code is consumed as one field, so nothing is left over for operands.
    if (!matchNextOpc(code, BitVector.valueOf("110000010001", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER17());
  }
}
