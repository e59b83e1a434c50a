/*
 * Maps the fixed 15-bit image 110000100001000 onto a new MVTTBR_EL2 operand and returns null on
 * any mismatch. The single decoder object is created on the first get() call and reused after
 * that.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVTTBR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVTTBR_EL2 extends DecoderItem
{
  private static DecoderMVTTBR_EL2 instance = null;

  public static DecoderMVTTBR_EL2 get()
  {
    if (null == instance)
      instance = new DecoderMVTTBR_EL2();
    return instance;
  }

  private DecoderMVTTBR_EL2()
  {
    super( 15, true, "110000100001000", "111111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    // Only bits 0 to getMaxImageSize()-1 (15 bits) are kept, so the five matched fields 1, 100,
    // 0010, 0001 and 000 line up with the constructor's full-mask pattern.
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0010", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;

    return newResult( new MVTTBR_EL2 () );
  }
}
