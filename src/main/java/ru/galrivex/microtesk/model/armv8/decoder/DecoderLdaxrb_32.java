/*
 * Decodes a 32-bit image led by the 22 bits 0000100001011111111111 into an ldaxrb_32 operation. rn
 * is decoded by DecoderREG and rt by DecoderREG_32, and any failed match or read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldaxrb_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdaxrb_32 extends DecoderItem
{
  private static DecoderLdaxrb_32 instance = null;
  public static DecoderLdaxrb_32 get()
  {
    if (null == instance) instance = new DecoderLdaxrb_32();
    return instance;
  }

  private DecoderLdaxrb_32()
  {
    super(32, true, "00001000010111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt = null;
    REG rn = null;

    // Only the leading 00 tells this pattern apart from ldaxrh_32 (01) and ldaxr_32 (10). After
    // it, two 5-bit register fields complete the 32 bits, 22 + 5 + 5 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("0000100001011111111111", 2, 22))) return null;

    // rn precedes rt in the image, so it is decoded first, while the constructor lists rt first.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) return null;

    return newResult(new ldaxrb_32(rt, rn));
  }
}
