/*
 * Decodes 64-bit STXP into an stxp operation. After the whole-pattern check, decode resets the
 * shared read position and walks the fields: an 11-bit prefix, rs as REG_32, one fixed bit that
 * must be 0, then rt2, rn and rt1 as full registers. get lazily creates the only instance, and
 * each mismatch or failed read ends with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stxp;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStxp extends DecoderItem {
  private static DecoderStxp instance = null;

  public static DecoderStxp get() {
    if (null == instance) {
      instance = new DecoderStxp();
    }

    return instance;
  }

  private DecoderStxp() {
    // The mask matches STLXP's exactly. The pattern differs only at the single fixed bit after rs,
    // which is 0 here and 1 for STLXP.
    super(32, true, "11001000001000000000000000000000", "11111111111000001000000000000000");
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

    /* STXP <Ws>, <Xt1>, <Xt2>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("11001000001", 2, 11))) {
      return null;
    }

    rs = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    // A 1 in this position would make the image an STLXP, so the match fails and null is returned.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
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

    // rt1 is read last, but the operation expects it right after rs.
    return newResult(new stxp(rs, rt1, rt2, rn));
  }
}
