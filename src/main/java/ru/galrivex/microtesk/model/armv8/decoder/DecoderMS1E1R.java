/*
 * Recognizes one fixed 14-bit encoding and turns it into an MS1E1R mode object. decode first tests
 * the whole image with isOpcMatch, then checks four fields in order, and returns null at the first
 * mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E1R;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E1R extends DecoderItem
{
  private static DecoderMS1E1R instance = null;
  public static DecoderMS1E1R get()
  {
    if (null == instance)
      instance = new DecoderMS1E1R();
    return instance;
  }

  private DecoderMS1E1R()
  {
    // The pattern is the four fields checked in decode, joined: 000 + 0111 + 1000 + 000 =
    // 00001111000000. The mask string holds a 1 in each of its 14 places.
    super(14, true, "00001111000000", "11111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    // The one instance from get() is reused, so resetPosition runs before the field checks. Their
    // widths, 3+4+4+3, add up to 14.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Reached only when all four fields agree, and each successful call builds a new MS1E1R.
    return newResult(new MS1E1R());
  }
}
