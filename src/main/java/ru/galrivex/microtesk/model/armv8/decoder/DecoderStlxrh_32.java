/*
 * Decodes STLXRH into an stlxrh_32 operation. The full-image check comes first. The decoder then
 * rewinds its shared position and walks the fields: the 11-bit prefix, rs as REG_32, six fixed
 * ones, the base register as REG and the data register as REG_32. A single instance is created on
 * first use by get, and any mismatch or failed read yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlxrh_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlxrh_32 extends DecoderItem {
  private static DecoderStlxrh_32 instance = null;

  public static DecoderStlxrh_32 get() {
    if (null == instance) {
      instance = new DecoderStlxrh_32();
    }

    return instance;
  }

  private DecoderStlxrh_32() {
    // The leading 01 is the only difference from the STLXRB and STLXR patterns; the mask is
    // identical.
    super(32, true, "01001000000000001111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Trimming to bits 0 through 31 happens before resetPosition so that every later read works on
    // the 32-bit view.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rs = null;

    REG_32 rt = null;

    REG rn = null;

    /* STLXRH <Ws>, <Wt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("01001000000", 2, 11))) {
      return null;
    }

    rs = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("111111", 2, 6))) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) {
      return null;
    }

    // The image yields rn before rt, but the operation takes rt second.
    return newResult(new stlxrh_32(rs, rt, rn));
  }
}
