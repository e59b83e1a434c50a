/*
 * Yields a new MHPMCOUNTER31 for exactly one 12-bit code and null for any other. get() lazily
 * builds one shared decoder, and decode checks the opcode, resets the shared read position, then
 * consumes all 12 bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMCOUNTER31;

public final class DecoderMHPMCOUNTER31 extends DecoderItem {

  private static DecoderMHPMCOUNTER31 instance = null;

  public static DecoderMHPMCOUNTER31 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMCOUNTER31();
    }

    return instance;
  }

  private DecoderMHPMCOUNTER31() {
    // The all-ones mask leaves no free bit, so only 101100011111, or 0xB1F, matches.
    super(12, true, "101100011111", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Reading all 12 bits at once means this constant must equal the constructor's pattern.
    if (!matchNextOpc(code, BitVector.valueOf("101100011111", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMCOUNTER31());
  }
}
