/*
 * Maps one 14-bit encoding to an MS1E3R mode object. The whole-image check comes first, then four
 * field comparisons run in order, and null means no match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E3R;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E3R extends DecoderItem
{
  private static DecoderMS1E3R instance = null;
  public static DecoderMS1E3R get()
  {
    if (null == instance)
      instance = new DecoderMS1E3R();
    return instance;
  }

  private DecoderMS1E3R()
  {
    // 110 + 0111 + 1000 + 000 = 11001111000000. The mask has fourteen 1s, the same length as the
    // pattern.
    super(14, true, "11001111000000", "11111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // The first field, 110, distinguishes this decoder from the MS1E1 (000) and MS1E2 (100)
    // decoders.
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Every field matched, so a new MS1E3R is wrapped in the result.
    return newResult(new MS1E3R());
  }
}
