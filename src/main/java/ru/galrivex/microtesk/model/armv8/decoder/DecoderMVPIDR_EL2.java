/*
 * Recognises the 15-bit pattern 110000000000000 and turns it into a new MVPIDR_EL2, which takes no
 * operands. The whole-image check runs first, then five fixed fields are matched in order, and any
 * failure returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVPIDR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVPIDR_EL2 extends DecoderItem
{
  private static DecoderMVPIDR_EL2 instance = null;

  public static DecoderMVPIDR_EL2 get()
  {
    if (null == instance)
      instance = new DecoderMVPIDR_EL2();
    return instance;
  }

  private DecoderMVPIDR_EL2()
  {
    super( 15, true, "110000000000000", "111111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    // Starting from position zero matters because this singleton is reused; the fields 1, 100,
    // 0000, 0000 and 000 consume 1+3+4+4+3 = 15 bits.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;

    return newResult( new MVPIDR_EL2 () );
  }
}
