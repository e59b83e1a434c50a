/*
 * Yields a new MHPMEVENT11 for exactly one 12-bit code and null for any other. get() lazily builds
 * one shared decoder, and decode checks the opcode, resets the shared read position, then consumes
 * all 12 bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT11;

public final class DecoderMHPMEVENT11 extends DecoderItem {

  private static DecoderMHPMEVENT11 instance = null;

  public static DecoderMHPMEVENT11 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT11();
    }

    return instance;
  }

  private DecoderMHPMEVENT11() {
    // The all-ones mask leaves no free bit, so only 001100101011, or 0x32B, matches.
    super(12, true, "001100101011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Reading all 12 bits at once means this constant must equal the constructor's pattern.
    if (!matchNextOpc(code, BitVector.valueOf("001100101011", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT11());
  }
}
