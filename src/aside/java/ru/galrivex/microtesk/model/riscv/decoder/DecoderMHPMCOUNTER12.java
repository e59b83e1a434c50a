/*
 * Turns one exact 12-bit code into a field-less MHPMCOUNTER12 operand and returns null for any
 * other input. Access is through get(), which builds the decoder once and then reuses it.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER12;

public final class DecoderMHPMCOUNTER12 extends DecoderItem {

  private static DecoderMHPMCOUNTER12 instance = null;

  public static DecoderMHPMCOUNTER12 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER12();
    }

    return instance;
  }

  private DecoderMHPMCOUNTER12() {
    super(12, true, "101100001100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Matches and consumes the full 12 bits from the reset position, and a failure here also
    // returns null.
    if (!matchNextOpc(code, BitVector.valueOf("101100001100", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER12());
  }
}
