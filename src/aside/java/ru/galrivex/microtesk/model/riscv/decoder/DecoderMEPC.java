/*
 * Checks a 12-bit field against one constant and returns a MEPC operand that holds no values on a
 * full match, or null otherwise. get() returns one lazily created instance.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MEPC;

public final class DecoderMEPC extends DecoderItem {

  private static DecoderMEPC instance = null;

  public static DecoderMEPC get() {

    if (null == instance)
    {
      instance = new DecoderMEPC();
    }

    return instance;
  }

  private DecoderMEPC() {
    super(12, true, "001101000001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // Repeats the constant match while reading, so the whole field is consumed from the reset
    // start.
    if (!matchNextOpc(code, BitVector.valueOf("001101000001", 2, 12)))
    {
      return null;
    }

    return newResult(new MEPC());
  }
}
