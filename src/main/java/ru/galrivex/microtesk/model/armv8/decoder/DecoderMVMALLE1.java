/*
 * Recognises one fixed 14-bit encoding and wraps a new MVMALLE1, which takes no operands, in a
 * result. decode returns null unless the whole-image opcode check passes and then each of four
 * literal fields matches in turn. get() returns one shared instance, built lazily.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVMALLE1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVMALLE1 extends DecoderItem
{
  private static DecoderMVMALLE1 instance = null;

  public static DecoderMVMALLE1 get()
  {
    if (null == instance)
      instance = new DecoderMVMALLE1();
    return instance;
  }

  private DecoderMVMALLE1()
  {
    // The pattern string equals the four decode chunks joined (000+1000+0111+000), so a change to
    // either side must be mirrored in the other.
    super( 14, true, "00010000111000", "11111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;

    return newResult( new MVMALLE1 () );
  }
}
