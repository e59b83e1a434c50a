/*
 * Yields a new MHPMEVENT10 for exactly one 12-bit code and null for any other. get() lazily builds
 * one shared decoder, and decode checks the opcode, resets the shared read position, then consumes
 * all 12 bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHPMEVENT10;

public final class DecoderMHPMEVENT10 extends DecoderItem {

  private static DecoderMHPMEVENT10 instance = null;

  public static DecoderMHPMEVENT10 get() {

    if (null == instance)
    {
      instance = new DecoderMHPMEVENT10();
    }

    return instance;
  }

  private DecoderMHPMEVENT10() {
    // The all-ones mask leaves no free bit, so only 001100101010, or 0x32A, matches.
    super(12, true, "001100101010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Reading all 12 bits at once means this constant must equal the constructor's pattern.
    if (!matchNextOpc(code, BitVector.valueOf("001100101010", 2, 12)))
    {
      return null;
    }

    return newResult(new MHPMEVENT10());
  }
}
