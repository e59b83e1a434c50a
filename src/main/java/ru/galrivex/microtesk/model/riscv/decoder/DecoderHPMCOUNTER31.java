/*
 * Accepts one 12-bit constant and returns an HPMCOUNTER31 operand that carries no values, or null
 * if the bits differ. get() lazily builds the shared instance.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER31;

public final class DecoderHPMCOUNTER31 extends DecoderItem {

  private static DecoderHPMCOUNTER31 instance = null;

  public static DecoderHPMCOUNTER31 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER31();
    }

    return instance;
  }

  private DecoderHPMCOUNTER31() {
    super(12, true, "110000011111", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    // The pattern-and-mask check runs first, so non-matching input returns null before the read
    // position is touched.
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000011111", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER31());
  }
}
