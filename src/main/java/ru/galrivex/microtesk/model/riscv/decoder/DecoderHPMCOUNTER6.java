/*
 * Checks a 12-bit field against one constant and returns an HPMCOUNTER6 operand without fields
 * when every bit agrees, or null otherwise. A single instance is made lazily by get().
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER6;

public final class DecoderHPMCOUNTER6 extends DecoderItem {

  private static DecoderHPMCOUNTER6 instance = null;

  public static DecoderHPMCOUNTER6 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER6();
    }

    return instance;
  }

  private DecoderHPMCOUNTER6() {
    super(12, true, "110000000110", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Consumes all 12 bits by matching the constant once more after the reset.
    if (!matchNextOpc(code, BitVector.valueOf("110000000110", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER6());
  }
}
