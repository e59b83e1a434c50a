/*
 * Recognises one exact 14-bit opcode and wraps a new MIPAS2LE1 in the result. The reused instance
 * comes from get(). decode checks the whole image, trims it, resets the position, and then tests
 * four fields in order, returning null on any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MIPAS2LE1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMIPAS2LE1 extends DecoderItem
{
  private static DecoderMIPAS2LE1 instance = null;

  public static DecoderMIPAS2LE1 get()
  {
    if (null == instance)
      instance = new DecoderMIPAS2LE1();
    return instance;
  }

  private DecoderMIPAS2LE1()
  {
    // The four literals below, "100", "1000", "0100" and "101", concatenate to this pattern.
    super(14, true, "10010000100101", "11111111111111");
  }

  public DecoderResult decode(BitVector img)
  {
    if (isOpcMatch(img) == false)
      return null;

    img = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    if (matchNextOpc(img, BitVector.valueOf("100", 2, 3)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("1000", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0100", 2, 4)) == false)
      return null;
    // The last field is "101", where the MIPAS2E1 decoder expects "001". The other three fields
    // are the same in both.
    if (matchNextOpc(img, BitVector.valueOf("101", 2, 3)) == false)
      return null;

    return newResult(new MIPAS2LE1());
  }
}
