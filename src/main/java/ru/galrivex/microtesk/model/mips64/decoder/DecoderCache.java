/*
 * Decodes a 32-bit word whose only fixed field is the 6-bit prefix into a cache operation. The
 * operation holds a base register, a 5-bit unsigned operation value and a SHORT offset. It uses
 * the shared instance from get() and returns null when the pattern, the prefix or the base
 * register does not match.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderCache extends DecoderItem {
  private static DecoderCache instance = null;

  public static DecoderCache get() {
    if (null == instance) {
      instance = new DecoderCache();
    }
    return instance;
  }

  private DecoderCache() {
    super(32,
          true,
          "10111100000000000000000000000000",
          "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.Immediate operation = null;
    ru.galrivex.microtesk.model.Immediate offset = null;
    ru.galrivex.microtesk.model.mips64.mode.R base = null;
    if (!matchNextOpc(image, BitVector.valueOf("101111", 2, 6))) {
      return null;
    }
    // Fields come in word order: base, then operation, then offset. The constructor below takes
    // them as operation, offset, base, so its argument order must not simply follow the read
    // order.
    base = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == base) {
      return null;
    }
    operation = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(5));
    offset = readNextImmediate(image, ru.galrivex.microtesk.model.mips64.TypeDefs.SHORT);
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.cache(operation, offset, base));
  }
}
