/*
 * Matches STLXRB images and builds stlxrb_32 operations. decode confirms the whole pattern, cuts
 * the image to the decoder's size, and rewinds its shared position. It then checks the 11-bit
 * prefix and reads rs, checks six fixed ones, and reads the base register and the 32-bit data
 * register. get hands out one lazily built instance, and null means no match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlxrb_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlxrb_32 extends DecoderItem {
  private static DecoderStlxrb_32 instance = null;

  public static DecoderStlxrb_32 get() {
    if (null == instance) {
      instance = new DecoderStlxrb_32();
    }

    return instance;
  }

  private DecoderStlxrb_32() {
    // The first two characters 00 mark the byte form. 01 is STLXRH, 10 the 32-bit STLXR and 11 the
    // 64-bit STLXR, all with this same mask.
    super(32, true, "00001000000000001111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rs = null;

    REG_32 rt = null;

    REG rn = null;

    /* STLXRB <Ws>, <Wt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("00001000000", 2, 11))) {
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

    // rs, rt, rn is the operation's order, different from the rn-before-rt image order.
    return newResult(new stlxrb_32(rs, rt, rn));
  }
}
