/*
 * Decodes the 32-bit STXP form into stxp_32. The image must first match the fixed pattern. decode
 * then matches the 11-bit prefix, reads rs, requires a 0 bit, and reads rt2, the 64-bit base
 * register and rt1. One shared instance comes from get, created on first call, and null signals a
 * mismatch or failed operand read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stxp_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStxp_32 extends DecoderItem {
  private static DecoderStxp_32 instance = null;

  public static DecoderStxp_32 get() {
    if (null == instance) {
      instance = new DecoderStxp_32();
    }

    return instance;
  }

  private DecoderStxp_32() {
    // The second pattern character is 0 here and 1 in 64-bit STXP. The mask is unchanged, and that
    // bit is why the data registers are read through DecoderREG_32.
    super(32, true, "10001000001000000000000000000000", "11111111111000001000000000000000");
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

    /* STXP <Ws>, <Wt1>, <Wt2>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("10001000001", 2, 11))) {
      return null;
    }

    rs = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    // This fixed 0 separates the image from the 32-bit STLXP, whose pattern has 1 at this bit.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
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

    // The order passed is rs, rt1, rt2, rn, unlike the read order rs, rt2, rn, rt1.
    return newResult(new stxp_32(rs, rt1, rt2, rn));
  }
}
