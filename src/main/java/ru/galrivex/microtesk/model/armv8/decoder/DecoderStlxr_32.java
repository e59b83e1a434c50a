/*
 * Decodes the 32-bit STLXR form into stlxr_32. After the pattern check and a reset of the shared
 * read position, decode matches the 11-bit prefix and reads rs as a 32-bit register. It then
 * checks six fixed ones, reads the base register as REG and the data register as REG_32. One
 * instance is created lazily by get, and any failed step returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlxr_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlxr_32 extends DecoderItem {
  private static DecoderStlxr_32 instance = null;

  public static DecoderStlxr_32 get() {
    if (null == instance) {
      instance = new DecoderStlxr_32();
    }

    return instance;
  }

  private DecoderStlxr_32() {
    // Same mask as the 64-bit STLXR decoder; only the second pattern character changes (0 here),
    // which selects a REG_32 data register.
    super(32, true, "10001000000000001111110000000000", "11111111111000001111110000000000");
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

    /* STLXR <Ws>, <Wt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("10001000000", 2, 11))) {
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

    // rt is read through DecoderREG_32, unlike the 64-bit form, because this operation stores a
    // 32-bit register.
    rt = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) {
      return null;
    }

    // Arguments follow the operation's order rs, rt, rn rather than the read order.
    return newResult(new stlxr_32(rs, rt, rn));
  }
}
