/*
 * Recognises the 32-bit ldxp_32 pattern, which differs from the ldxp pattern only in its first
 * bit. rt1 and rt2 are decoded as REG_32 through DecoderREG_32, while rn is still decoded as REG.
 * A null from the literal match or from any register read makes decode return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldxp_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdxp_32 extends DecoderItem {
  private static DecoderLdxp_32 instance = null;
  public static DecoderLdxp_32 get() {
    if (null == instance) { instance = new DecoderLdxp_32(); }
    return instance;
  }
  private DecoderLdxp_32() {
    super(32, true, "10001000011111110000000000000000","11111111111111111000000000000000");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    // Keeps bits 0 through getMaxImageSize() - 1, which is 32 here.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG_32 rt1 = null;
    REG_32 rt2 = null;
    REG rn = null;
    // This 17-bit literal repeats the unmasked prefix of the constructor pattern; the 15 bits
    // after it go to the three register reads.
    if (!matchNextOpc(image, BitVector.valueOf("10001000011111110",2,17))) { return null; }
    // Each cast matches the decoder used for that field: REG_32 for the transfer registers and REG
    // for rn on the next read.
    rt2 = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt2) { return null; }
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) { return null; }
    rt1 = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt1) { return null; }
    return newResult(new ldxp_32(rt1, rt2, rn));
  }
}
