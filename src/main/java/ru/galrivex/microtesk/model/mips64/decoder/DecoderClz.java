/*
 * Decodes a 32-bit word into a clz operation over two general registers, rd and rs. The shared
 * decoder checks the pattern and matches the 6-bit prefix. It then makes three register reads that
 * fill the 15 open bits and requires an 11-bit suffix. A failure at any step yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderClz extends DecoderItem {
  private static DecoderClz instance = null;

  public static DecoderClz get() {
    if (null == instance) {
      instance = new DecoderClz();
    }
    return instance;
  }

  private DecoderClz() {
    // The mask fixes the first 6 and the last 11 bits, and 6 + 15 + 11 = 32.
    super(32,
          true,
          "01110000000000000000000000100000",
          "11111100000000000000011111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rd = null;
    ru.galrivex.microtesk.model.mips64.mode.R rs = null;
    if (!matchNextOpc(image, BitVector.valueOf("011100", 2, 6))) {
      return null;
    }
    rs = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    // The suffix can be matched only after every register field is consumed, because reads move
    // through the word in order.
    if (!matchNextOpc(image, BitVector.valueOf("00000100000", 2, 11))) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.clz(rd, rs));
  }
}
