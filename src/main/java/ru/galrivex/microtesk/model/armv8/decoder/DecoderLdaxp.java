/*
 * Decodes a 32-bit image whose top 17 bits are 11001000011111111 into an ldaxp operation on three
 * REG operands, each read through DecoderREG. The fields are read in image order and handed to the
 * constructor in a different order, and any failed step returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ldaxp;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdaxp extends DecoderItem
{
  private static DecoderLdaxp instance = null;
  public static DecoderLdaxp get()
  {
    if (null == instance) instance = new DecoderLdaxp();
    return instance;
  }

  private DecoderLdaxp()
  {
    super(32, true, "11001000011111111000000000000000", "11111111111111111000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG rt1 = null;
    REG rt2 = null;
    REG rn = null;

    // Only 17 fixed bits are matched here, which leaves room for three 5-bit fields, 17 + 5 + 5 +
    // 5 = 32, matching the 17 ones in the mask.
    if (!this.matchNextOpc(image, BitVector.valueOf("11001000011111111", 2, 17))) return null;

    // In the image the fields come as rt2, rn, rt1, but ldaxp takes them as rt1, rt2, rn.
    rt2 = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rt2) return null;

    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt1 = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rt1) return null;

    return newResult(new ldaxp(rt1, rt2, rn));
  }
}
