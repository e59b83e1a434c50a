/*
 * Decodes one fixed 14-bit encoding into an MS1E2W mode object. Each decode call restarts field
 * matching and returns null as soon as the pattern or any field disagrees.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E2W;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E2W extends DecoderItem
{
  private static DecoderMS1E2W instance = null;
  public static DecoderMS1E2W get()
  {
    if (null == instance)
      instance = new DecoderMS1E2W();
    return instance;
  }

  private DecoderMS1E2W()
  {
    // Joining the fields 100, 0111, 1000 and 001 gives 10001111000001.
    super(14, true, "10001111000001", "11111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    // resetPosition comes before the field checks, which cover 3+4+4+3 = 14 bits.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    // The last field is 001 here and 000 in DecoderMS1E2R, so this check alone tells the two
    // apart.
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    return newResult(new MS1E2W());
  }
}
