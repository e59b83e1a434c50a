/*
 * Accepts only the 14-bit image 10010000011110, checked first as a whole and then field by field
 * (100, 1000, 0011, 110). Success builds a new MVMALLS12E1IS, and every mismatch returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVMALLS12E1IS;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVMALLS12E1IS extends DecoderItem
{
  /**
   * Created on the first get() call and reused after that, so every caller shares one decoder and
   * its read position.
   */
  private static DecoderMVMALLS12E1IS instance = null;

  public static DecoderMVMALLS12E1IS get()
  {
    if (null == instance)
      instance = new DecoderMVMALLS12E1IS();
    return instance;
  }

  private DecoderMVMALLS12E1IS()
  {
    super( 14, true, "10010000011110", "11111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3  )))
      return null;

    return newResult( new MVMALLS12E1IS () );
  }
}
