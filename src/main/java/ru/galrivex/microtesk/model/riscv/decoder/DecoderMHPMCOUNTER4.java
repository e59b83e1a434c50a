/*
 * Yields a new MHPMCOUNTER4 for exactly one 12-bit code and null for any other. get() lazily
 * builds one shared decoder, and decode checks the opcode, resets the shared read position, then
 * consumes all 12 bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER4;

public final class DecoderMHPMCOUNTER4 extends DecoderItem {

  private static DecoderMHPMCOUNTER4 instance = null;

  public static DecoderMHPMCOUNTER4 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER4();
    }

    return instance;
  }

  private DecoderMHPMCOUNTER4() {
    // The all-ones mask leaves no free bit, so only 101100000100, or 0xB04, matches.
    super(12, true, "101100000100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Reading all 12 bits at once means this constant must equal the constructor's pattern.
    if (!matchNextOpc(code, BitVector.valueOf("101100000100", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER4());
  }
}
