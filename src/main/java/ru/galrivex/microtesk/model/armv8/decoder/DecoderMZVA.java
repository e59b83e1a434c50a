/*
 * Recognises a fixed 14-bit encoding and returns a result wrapping a new MZVA, or null when the
 * opcode check or any field match fails. get() supplies the one lazily built instance.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MZVA;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMZVA extends DecoderItem
{
  private static DecoderMZVA instance = null;

  public static DecoderMZVA get()
  {
    if (null == instance)
      instance = new DecoderMZVA();
    return instance;
  }

  private DecoderMZVA()
  {
    // Fields 011, 0111, 0100 and 001 joined give this pattern, and the all-ones mask leaves no
    // free bits.
    super( 14, true, "01101110100001", "11111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3  )))
      return null;

    return newResult( new MZVA () );
  }
}
