/*
 * Yields a new MHPMCOUNTER29 for exactly one 12-bit code and null for any other. get() lazily
 * builds one shared decoder, and decode checks the opcode, resets the shared read position, then
 * consumes all 12 bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER29;

public final class DecoderMHPMCOUNTER29 extends DecoderItem {

  private static DecoderMHPMCOUNTER29 instance = null;

  public static DecoderMHPMCOUNTER29 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER29();
    }

    return instance;
  }

  private DecoderMHPMCOUNTER29() {
    // The all-ones mask leaves no free bit, so only 101100011101, or 0xB1D, matches.
    super(12, true, "101100011101", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Reading all 12 bits at once means this constant must equal the constructor's pattern.
    if (!matchNextOpc(code, BitVector.valueOf("101100011101", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER29());
  }
}
