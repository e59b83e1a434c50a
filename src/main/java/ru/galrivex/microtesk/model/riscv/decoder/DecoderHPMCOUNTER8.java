/*
 * Produces an HPMCOUNTER8 operand with no fields when the 12-bit input equals one constant, and
 * null otherwise. get() returns a single instance, built the first time it is asked for.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER8;

public final class DecoderHPMCOUNTER8 extends DecoderItem {

  private static DecoderHPMCOUNTER8 instance = null;

  public static DecoderHPMCOUNTER8 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER8();
    }

    return instance;
  }

  private DecoderHPMCOUNTER8() {
    super(12, true, "110000001000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    // Rejects non-matching input before any position state is reset or read.
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000001000", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER8());
  }
}
