/*
 * Matches a single 12-bit constant and produces an MHPMCOUNTER11 operand with no fields, giving
 * null otherwise. The lazily created instance from get() is the only one.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER11;

public final class DecoderMHPMCOUNTER11 extends DecoderItem {

  private static DecoderMHPMCOUNTER11 instance = null;

  public static DecoderMHPMCOUNTER11 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER11();
    }

    return instance;
  }

  private DecoderMHPMCOUNTER11() {
    // Differs from the MHPMCOUNTER10 pattern only in bit 0, and the all-ones mask makes that bit
    // decisive.
    super(12, true, "101100001011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("101100001011", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER11());
  }
}
