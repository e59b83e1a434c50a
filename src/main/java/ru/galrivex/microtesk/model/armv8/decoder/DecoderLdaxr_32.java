/*
 * Decodes a 32-bit image led by the 22 bits 1000100001011111111111 into an ldaxr_32 operation. rn
 * is decoded by DecoderREG and rt by DecoderREG_32, and any failed match or read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldaxr_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdaxr_32 extends DecoderItem
{
  private static DecoderLdaxr_32 instance = null;
  public static DecoderLdaxr_32 get()
  {
    if (null == instance) instance = new DecoderLdaxr_32();
    return instance;
  }

  private DecoderLdaxr_32()
  {
    super(32, true, "10001000010111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt = null;
    REG rn = null;

    // The top two bits, 10, separate this pattern from ldaxr (11), ldaxrb_32 (00) and ldaxrh_32
    // (01). The two 5-bit fields fill the rest, 22 + 5 + 5 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("1000100001011111111111", 2, 22))) return null;

    // rn is read first because its field lies just after the opcode bits, even though the
    // constructor takes rt first.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) return null;

    return newResult(new ldaxr_32(rt, rn));
  }
}
