/*
 * Recognises a single 12-bit value and returns a field-less HPMCOUNTER5 operand, or null for
 * anything else. get() creates the one instance on first request.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER5;

public final class DecoderHPMCOUNTER5 extends DecoderItem {

  private static DecoderHPMCOUNTER5 instance = null;

  public static DecoderHPMCOUNTER5 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER5();
    }

    return instance;
  }

  private DecoderHPMCOUNTER5() {
    super(12, true, "110000000101", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    // Resets the read position so the following 12-bit match covers the whole field from its first
    // bit.
    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000000101", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER5());
  }
}
