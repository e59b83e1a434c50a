/*
 * Decodes a 32-bit image whose top 17 bits are 10001000011111111 into an ldaxp_32 operation. rt1
 * and rt2 are decoded by DecoderREG_32 and rn by DecoderREG, and any failed match or read returns
 * null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldaxp_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdaxp_32 extends DecoderItem
{
  private static DecoderLdaxp_32 instance = null;
  public static DecoderLdaxp_32 get()
  {
    if (null == instance) instance = new DecoderLdaxp_32();
    return instance;
  }

  private DecoderLdaxp_32()
  {
    super(32, true, "10001000011111111000000000000000", "11111111111111111000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt1 = null;
    REG_32 rt2 = null;
    REG rn = null;

    // The leading 10 separates this pattern from ldaxp, which starts with 11. The three 5-bit
    // fields fill the remaining 15 bits, 17 + 15 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("10001000011111111", 2, 17))) return null;

    // The reads follow the image layout rt2, rn, rt1, and each one uses the decoder that matches
    // the cast applied to its result.
    rt2 = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt2) return null;

    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt1 = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt1) return null;

    // ldaxp_32 takes its arguments as rt1, rt2, rn, which is not the order they were read.
    return newResult(new ldaxp_32(rt1, rt2, rn));
  }
}
