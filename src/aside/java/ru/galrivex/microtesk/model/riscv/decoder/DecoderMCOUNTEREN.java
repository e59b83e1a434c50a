/*
 * Decodes the single 12-bit field value given to the superclass into a MCOUNTEREN operand with no
 * fields, and yields null for any other value. Callers share one instance that get() creates on
 * demand.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MCOUNTEREN;

public final class DecoderMCOUNTEREN extends DecoderItem {

  private static DecoderMCOUNTEREN instance = null;

  public static DecoderMCOUNTEREN get() {

    if (null == instance)
    {
      instance = new DecoderMCOUNTEREN();
    }

    return instance;
  }

  private DecoderMCOUNTEREN() {
    // With an all-ones mask, no bit of the field is left free.
    super(12, true, "001100000110", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("001100000110", 2, 12)))
    {
      return null;
    }

    return newResult(new MCOUNTEREN());
  }
}
