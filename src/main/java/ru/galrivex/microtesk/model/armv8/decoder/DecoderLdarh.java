/*
 * Decodes a 32-bit image led by the 22 bits 0100100011011111111111 into an ldarh operation. rn is
 * decoded by DecoderREG and rt by DecoderREG_32, and any failed step returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldarh;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdarh extends DecoderItem
{
  private static DecoderLdarh instance = null;
  public static DecoderLdarh get()
  {
    if (null == instance) instance = new DecoderLdarh();
    return instance;
  }

  private DecoderLdarh()
  {
    super(32, true, "01001000110111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt = null;
    REG rn = null;

    // Only the leading 01 separates this pattern from ldarb, which starts with 00, and from
    // ldar_32, which starts with 10. The two 5-bit fields fill the rest, 22 + 5 + 5 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("0100100011011111111111", 2, 22))) return null;

    // rn precedes rt in the image, so it is read first, while the constructor lists rt before rn.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) return null;

    return newResult(new ldarh(rt, rn));
  }
}
