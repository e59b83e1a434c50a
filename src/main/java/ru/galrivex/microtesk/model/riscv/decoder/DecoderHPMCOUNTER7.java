/*
 * Resolves one fixed 12-bit code to a field-less HPMCOUNTER7 operand, with null for every other
 * code. All callers share the instance that get() constructs on first use.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER7;

public final class DecoderHPMCOUNTER7 extends DecoderItem {

  private static DecoderHPMCOUNTER7 instance = null;

  public static DecoderHPMCOUNTER7 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER7();
    }

    return instance;
  }

  private DecoderHPMCOUNTER7() {
    // Sets a width of 12, and the all-ones mask leaves no operand bits, so exactly one input
    // matches.
    super(12, true, "110000000111", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000000111", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER7());
  }
}
