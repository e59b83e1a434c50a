/*
 * Maps one exact 12-bit field onto an HPMCOUNTER4 operand with no fields and yields null
 * otherwise. The decoder is created once by get() and reused.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER4;

public final class DecoderHPMCOUNTER4 extends DecoderItem {

  private static DecoderHPMCOUNTER4 instance = null;

  public static DecoderHPMCOUNTER4 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER4();
    }

    return instance;
  }

  private DecoderHPMCOUNTER4() {
    // The pattern ends in 0100, and with every mask bit set, the HPMCOUNTER5 pattern ending in
    // 0101 is rejected here.
    super(12, true, "110000000100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000000100", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER4());
  }
}
