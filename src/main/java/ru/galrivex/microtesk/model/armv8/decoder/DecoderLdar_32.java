/*
 * Decodes a 32-bit image led by the 22 bits 1000100011011111111111 into an ldar_32 operation. rn
 * is decoded by DecoderREG and rt by DecoderREG_32, and a failed match or read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldar_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdar_32 extends DecoderItem
{
  private static DecoderLdar_32 instance = null;
  public static DecoderLdar_32 get()
  {
    if (null == instance) instance = new DecoderLdar_32();
    return instance;
  }

  private DecoderLdar_32()
  {
    super(32, true, "10001000110111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt = null;
    REG rn = null;

    // After these 22 bits come rn's 5-bit field and then rt's, 22 + 5 + 5 = 32. The top two bits,
    // 10, are what separate this pattern from ldar, which starts with 11.
    if (!this.matchNextOpc(image, BitVector.valueOf("1000100011011111111111", 2, 22))) return null;

    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    // rt is cast to REG_32 to match DecoderREG_32, while rn stays a REG.
    rt = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) return null;

    return newResult(new ldar_32(rt, rn));
  }
}
