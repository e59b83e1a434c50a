/*
 * Decodes the ldxrh_32 pattern, which begins with 01 and is otherwise laid out like ldxrb_32. It
 * matches a 22-bit literal, then reads rn as REG and rt as REG_32 to build an ldxrh_32 operation.
 * Any mismatch or null register read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldxrh_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdxrh_32 extends DecoderItem {
  private static DecoderLdxrh_32 instance = null;
  public static DecoderLdxrh_32 get() {
    if (null == instance) { instance = new DecoderLdxrh_32(); }
    return instance;
  }
  private DecoderLdxrh_32() {
    super(32, true, "01001000010111110111110000000000","11111111111111111111110000000000");
  }
  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) { return null; }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG_32 rt = null;
    REG rn = null;
    // The 22 ones that open the mask cover this literal, so the 01 prefix has to match exactly,
    // while the trailing 10 bits are free for rn and rt.
    if (!matchNextOpc(image, BitVector.valueOf("0100100001011111011111",2,22))) { return null; }
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) { return null; }
    // If rt is null the whole decode is abandoned, even though rn has already been read.
    rt = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) { return null; }
    return newResult(new ldxrh_32(rt, rn));
  }
}
