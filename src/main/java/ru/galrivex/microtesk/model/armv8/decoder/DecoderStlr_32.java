/*
 * Decodes the STLR form with a 32-bit target register. The image is first matched against a fixed
 * 32-bit pattern, then walked again to check the 22-bit prefix and read a 64-bit base register
 * followed by a 32-bit target. get lazily creates one shared decoder, and every failed step ends
 * decode with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlr_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlr_32 extends DecoderItem {
  private static DecoderStlr_32 instance = null;

  public static DecoderStlr_32 get() {
    if (null == instance) {
      instance = new DecoderStlr_32();
    }

    return instance;
  }

  private DecoderStlr_32() {
    // The pattern differs from the 64-bit STLR one only in its second character (0 here, 1 there),
    // and both use the same mask, so that bit alone separates the two.
    super(32, true, "10001000100111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rt = null;

    REG rn = null;

    /* STLR <Wt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("1000100010011111111111", 2, 22))) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    // The target goes through DecoderREG_32 because rt is a REG_32; the base register stays a full
    // REG read through DecoderREG.
    rt = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) {
      return null;
    }

    return newResult(new stlr_32(rt, rn));
  }
}
