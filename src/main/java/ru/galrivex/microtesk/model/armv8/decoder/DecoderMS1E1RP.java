/*
 * Matches one fixed 14-bit encoding and yields an MS1E1RP mode object through a lazily created
 * shared instance. If the whole-pattern test or any field check fails, decode returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E1RP;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E1RP extends DecoderItem
{
  private static DecoderMS1E1RP instance = null;
  public static DecoderMS1E1RP get()
  {
    if (null == instance)
      instance = new DecoderMS1E1RP();
    return instance;
  }

  private DecoderMS1E1RP()
  {
    // Joining the fields 000, 0111, 1001 and 000 gives 00001111001000, the same bits decode
    // requires one field at a time.
    super(14, true, "00001111001000", "11111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    // This third field, 1001, is the only one that differs from DecoderMS1E1R, which expects 1000
    // here.
    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    return newResult(new MS1E1RP());
  }
}
