/*
 * Recognises exactly one 12-bit field value and returns an MHPMCOUNTER10 operand carrying no
 * fields, while anything else yields null. get() makes the single shared instance on its first
 * call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER10;

public final class DecoderMHPMCOUNTER10 extends DecoderItem {

  private static DecoderMHPMCOUNTER10 instance = null;

  public static DecoderMHPMCOUNTER10 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER10();
    }

    return instance;
  }

  private DecoderMHPMCOUNTER10() {
    // Only this pattern tells it apart from the MHPMCOUNTER11 and MHPMCOUNTER12 decoders, and the
    // mask compares all 12 bits.
    super(12, true, "101100001010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("101100001010", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER10());
  }
}
