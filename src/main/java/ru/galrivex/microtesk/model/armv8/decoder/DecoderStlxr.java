/*
 * Decodes 64-bit STLXR into an stlxr operation. The whole image is first tested against a pattern
 * and mask. decode then walks it: an 11-bit prefix, the 32-bit status register rs, six fixed ones,
 * the base rn and the 64-bit data register rt. get keeps one lazily created instance whose read
 * position is reset per call, and null marks any failure.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlxr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlxr extends DecoderItem {
  private static DecoderStlxr instance = null;

  public static DecoderStlxr get() {
    if (null == instance) {
      instance = new DecoderStlxr();
    }

    return instance;
  }

  private DecoderStlxr() {
    // Mask layout is 11 ones, 5 zeros, 6 ones, 10 zeros. The five free bits after the prefix are
    // rs, and the final ten are rn and rt.
    super(32, true, "11001000000000001111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rs = null;

    REG rt = null;

    REG rn = null;

    /* STLXR <Ws>, <Xt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("11001000000", 2, 11))) {
      return null;
    }

    rs = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    // The six ones that split rs from the base register must all be set; any clear bit ends
    // decoding with null.
    if (!matchNextOpc(image, BitVector.valueOf("111111", 2, 6))) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt = readNextPrimitive(image, DecoderREG.get());
    if (null == rt) {
      return null;
    }

    // The operation gets rs, rt, rn, while the image gives rs, rn, rt.
    return newResult(new stlxr(rs, rt, rn));
  }
}
