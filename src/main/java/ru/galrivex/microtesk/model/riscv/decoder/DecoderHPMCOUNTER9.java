/*
 * Accepts exactly one 12-bit value and turns it into an HPMCOUNTER9 operand that holds nothing
 * else, while other values give null. One lazily built instance is handed out by get().
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER9;

public final class DecoderHPMCOUNTER9 extends DecoderItem {

  private static DecoderHPMCOUNTER9 instance = null;

  public static DecoderHPMCOUNTER9 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER9();
    }

    return instance;
  }

  private DecoderHPMCOUNTER9() {
    // Differs from the HPMCOUNTER8 pattern only in bit 0, and the all-ones mask compares that bit
    // too.
    super(12, true, "110000001001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000001001", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER9());
  }
}
