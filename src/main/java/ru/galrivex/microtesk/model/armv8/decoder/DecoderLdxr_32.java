/*
 * Decodes the ldxr_32 pattern, which shares the layout of ldxr but starts with 10 instead of 11.
 * rt is read through DecoderREG_32 as a REG_32, and rn is read through DecoderREG as a REG. A
 * mismatch or a null register read makes decode return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldxr_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdxr_32 extends DecoderItem {
  private static DecoderLdxr_32 instance = null;
  public static DecoderLdxr_32 get() {
    if (null == instance) { instance = new DecoderLdxr_32(); }
    return instance;
  }
  private DecoderLdxr_32() {
    super(32, true, "10001000010111110111110000000000","11111111111111111111110000000000");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG_32 rt = null;
    REG rn = null;
    // Apart from its first two bits, this literal equals the ldxr one, so these two decoders
    // accept disjoint images.
    if (!matchNextOpc(image, BitVector.valueOf("1000100001011111011111",2,22))) { return null; }
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) { return null; }
    // Only rt uses the REG_32 decoder, and the cast must stay in step with that decoder.
    rt = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) { return null; }
    return newResult(new ldxr_32(rt, rn));
  }
}
