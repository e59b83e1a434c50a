/*
 * Recognises one exact 12-bit field and yields a MARCHID operand that carries no values, while any
 * other bits give null. get() builds the single instance on its first call and hands it back
 * afterwards.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MARCHID;

public final class DecoderMARCHID extends DecoderItem {

  private static DecoderMARCHID instance = null;

  public static DecoderMARCHID get() {

    if (null == instance)
    {
      instance = new DecoderMARCHID();
    }

    return instance;
  }

  private DecoderMARCHID() {
    // With an all-ones mask, isOpcMatch accepts only this exact 12-bit pattern.
    super(12, true, "111100010010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("111100010010", 2, 12)))
    {
      return null;
    }

    return newResult(new MARCHID());
  }
}
