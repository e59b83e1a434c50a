/*
 * Turns one fixed 14-bit encoding into an MS1E1WP mode object. get() creates the decoder once and
 * later calls reuse it, and decode returns null unless every check passes.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MS1E1WP;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMS1E1WP extends DecoderItem
{
  private static DecoderMS1E1WP instance = null;
  public static DecoderMS1E1WP get()
  {
    if (null == instance)
      instance = new DecoderMS1E1WP();
    return instance;
  }

  private DecoderMS1E1WP()
  {
    // Joining the four fields that decode checks, 000, 0111, 1001 and 001, gives this 14-bit
    // pattern.
    super(14, true, "00001111001001", "11111111111111");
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
    // This field takes the RP form's third field, 1001, and the check after it takes the W form's
    // last field, 001.
    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    // A new MS1E1WP is created only after all four fields match.
    return newResult(new MS1E1WP());
  }
}
