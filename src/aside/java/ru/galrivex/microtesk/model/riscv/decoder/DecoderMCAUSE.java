/*
 * Turns one exact 12-bit field into an operand-free MCAUSE object and returns null for every other
 * value. The decoder is a lazily made single instance reached through get().
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MCAUSE;

public final class DecoderMCAUSE extends DecoderItem {

  private static DecoderMCAUSE instance = null;

  public static DecoderMCAUSE get() {

    if (null == instance)
    {
      instance = new DecoderMCAUSE();
    }

    return instance;
  }

  private DecoderMCAUSE() {
    super(12, true, "001101000010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Matches the same 12-bit constant again from the reset position, so the field is both checked
    // and consumed.
    if (!matchNextOpc(code, BitVector.valueOf("001101000010", 2, 12)))
    {
      return null;
    }

    return newResult(new MCAUSE());
  }
}
