/*
 * Decodes STLXP with 32-bit data registers into stlxp_32. The image must first match the fixed
 * pattern. decode then matches the 11-bit prefix, reads rs, checks one fixed bit, and reads rt2,
 * the 64-bit base rn and rt1 in that order. A single lazily built instance is shared, and null
 * reports any mismatch or failed read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlxp_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlxp_32 extends DecoderItem {
  private static DecoderStlxp_32 instance = null;

  public static DecoderStlxp_32 get() {
    if (null == instance) {
      instance = new DecoderStlxp_32();
    }

    return instance;
  }

  private DecoderStlxp_32() {
    // Only the second pattern character differs from 64-bit STLXP (0 here), and this is why rt1
    // and rt2 are read through DecoderREG_32 instead of DecoderREG.
    super(32, true, "10001000001000001000000000000000", "11111111111000001000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rs = null;

    REG_32 rt1 = null;

    REG_32 rt2 = null;

    REG rn = null;

    /* STLXP <Ws>, <Wt1>, <Wt2>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("10001000001", 2, 11))) {
      return null;
    }

    rs = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    // The fixed 1 sits between rs and rt2; with 0 there the image belongs to the 32-bit STXP
    // decoder instead.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    rt2 = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt2) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt1 = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt1) {
      return null;
    }

    // rt1 is read last but passed second, after rs.
    return newResult(new stlxp_32(rs, rt1, rt2, rn));
  }
}
