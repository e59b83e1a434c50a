/*
 * Decodes a 32-bit image led by the 22 bits 0100100001011111111111 into an ldaxrh_32 operation. rn
 * is decoded by DecoderREG and rt by DecoderREG_32, and any failed match or read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldaxrh_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdaxrh_32 extends DecoderItem
{
  private static DecoderLdaxrh_32 instance = null;
  public static DecoderLdaxrh_32 get()
  {
    if (null == instance) instance = new DecoderLdaxrh_32();
    return instance;
  }

  private DecoderLdaxrh_32()
  {
    super(32, true, "01001000010111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt = null;
    REG rn = null;

    // The leading 01 separates this pattern from ldaxrb_32 (00) and ldaxr_32 (10). The two 5-bit
    // register fields fill the remaining ten bits, 22 + 5 + 5 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("0100100001011111111111", 2, 22))) return null;

    // rn is read before rt because its field comes first, even though ldaxrh_32 takes rt first.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) return null;

    return newResult(new ldaxrh_32(rt, rn));
  }
}
