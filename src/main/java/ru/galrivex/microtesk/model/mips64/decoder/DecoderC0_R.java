/*
 * Decodes a 16-bit field into a C0_R addressing mode rather than an operation. The mode holds two
 * unsigned immediates that sit on either side of an 8-bit block of zeros. The shared instance from
 * get() checks the pattern first and then reads the fields in order.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderC0_R extends DecoderItem {
  private static DecoderC0_R instance = null;

  public static DecoderC0_R get() {
    if (null == instance) {
      instance = new DecoderC0_R();
    }
    return instance;
  }

  private DecoderC0_R() {
    // Of the 16 bits, the mask fixes only the middle 8; the first 5 go to r and the last 3 to s,
    // so 5 + 8 + 3 = 16.
    super(16,
          true,
          "0000000000000000",
          "0000011111111000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.Immediate r = null;
    ru.galrivex.microtesk.model.Immediate s = null;
    r = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(5));
    if (!matchNextOpc(image, BitVector.valueOf("00000000", 2, 8))) {
      return null;
    }
    s = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(3));
    return newResult(new
      ru.galrivex.microtesk.model.mips64.mode.C0_R(r, s));
  }
}
