/*
 * Recognizes one fixed 15-bit pattern in an instruction image and returns a decode result with a
 * new MFAR_EL12 on a full match, or null otherwise. get() creates the single instance once and
 * reuses it.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MFAR_EL12;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMFAR_EL12 extends DecoderItem
{
  private static DecoderMFAR_EL12 instance = null;

  public static DecoderMFAR_EL12 get()
  {
    if (null == instance)
      instance = new DecoderMFAR_EL12();
    return instance;
  }

  private DecoderMFAR_EL12()
  {
    // Traced: fields 1, 101, 0110, 0000 and 000 from decode concatenate to 110101100000000, this
    // pattern, 15 bits long.
    super( 15, true, "110101100000000", "111111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0110", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;

    return newResult( new MFAR_EL12 () );
  }
}
