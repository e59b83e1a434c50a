/*
 * Recognizes one 14-bit encoding and produces an MS1E2R mode object. decode checks the full
 * pattern, takes the image slice from bit 0, resets the field position, then compares four fields
 * in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E2R;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E2R extends DecoderItem
{
  private static DecoderMS1E2R instance = null;
  public static DecoderMS1E2R get()
  {
    if (null == instance)
      instance = new DecoderMS1E2R();
    return instance;
  }

  private DecoderMS1E2R()
  {
    // 100 + 0111 + 1000 + 000 = 10001111000000. Only the leading three bits differ from
    // DecoderMS1E1R.
    super(14, true, "10001111000000", "11111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // The first field, 100 rather than 000, is what selects this decoder over its MS1E1
    // counterpart.
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    return newResult(new MS1E2R());
  }
}
