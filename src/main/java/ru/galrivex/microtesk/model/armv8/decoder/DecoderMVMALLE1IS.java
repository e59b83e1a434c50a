/*
 * Matches a fixed 14-bit encoding that differs from the MVMALLE1 decoder only in its third field
 * (0011 instead of 0111). A full match yields a new MVMALLE1IS, and any failed check returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVMALLE1IS;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVMALLE1IS extends DecoderItem
{
  private static DecoderMVMALLE1IS instance = null;

  public static DecoderMVMALLE1IS get()
  {
    if (null == instance)
      instance = new DecoderMVMALLE1IS();
    return instance;
  }

  private DecoderMVMALLE1IS()
  {
    super( 14, true, "00010000011000", "11111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    // Trims the image to its first getMaxImageSize() bits, indexes 0 through 13 here, before the
    // fields are matched one after another.
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;

    return newResult( new MVMALLE1IS () );
  }
}
