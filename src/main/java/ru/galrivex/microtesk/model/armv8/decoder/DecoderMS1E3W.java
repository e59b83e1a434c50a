/*
 * Decodes a single 14-bit encoding into an MS1E3W mode object through a lazily built shared
 * instance. decode returns null unless the full pattern and all four fields match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E3W;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E3W extends DecoderItem
{
  private static DecoderMS1E3W instance = null;
  public static DecoderMS1E3W get()
  {
    if (null == instance)
      instance = new DecoderMS1E3W();
    return instance;
  }

  private DecoderMS1E3W()
  {
    // The pattern 11001111000001 is the fields 110, 0111, 1000 and 001 in order. The string has 14
    // characters, matching the first argument.
    super(14, true, "11001111000001", "11111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    // This final field, 001, is the only difference from DecoderMS1E3R, which expects 000.
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    return newResult(new MS1E3W());
  }
}
