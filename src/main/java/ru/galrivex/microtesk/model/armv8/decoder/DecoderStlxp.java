/*
 * Decodes 64-bit STLXP into an stlxp operation. After the whole-image check, decode walks fields
 * in image order: an 11-bit prefix, the 32-bit status register rs, one fixed bit, then rt2, rn and
 * rt1. get lazily creates a single shared instance, so resetPosition must run before every walk.
 * Any mismatch or failed register read yields null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlxp;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlxp extends DecoderItem {
  private static DecoderStlxp instance = null;

  public static DecoderStlxp get() {
    if (null == instance) {
      instance = new DecoderStlxp();
    }

    return instance;
  }

  private DecoderStlxp() {
    // Mask reads 11 ones, five zeros for rs, a single one, then 15 zeros for three register
    // fields. The lone fixed bit is 1 here, while STXP uses the same mask with that bit 0, so it
    // alone tells them apart.
    super(32, true, "11001000001000001000000000000000", "11111111111000001000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rs = null;

    REG rt1 = null;

    REG rt2 = null;

    REG rn = null;

    /* STLXP <Ws>, <Xt1>, <Xt2>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("11001000001", 2, 11))) {
      return null;
    }

    rs = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    // This one-bit check is where an STXP image would be rejected.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    rt2 = readNextPrimitive(image, DecoderREG.get());
    if (null == rt2) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt1 = readNextPrimitive(image, DecoderREG.get());
    if (null == rt1) {
      return null;
    }

    // The argument order rs, rt1, rt2, rn differs from the read order, so rt1, read last, becomes
    // the second argument.
    return newResult(new stlxp(rs, rt1, rt2, rn));
  }
}
