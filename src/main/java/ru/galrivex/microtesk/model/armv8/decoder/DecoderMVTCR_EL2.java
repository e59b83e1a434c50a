/*
 * Decodes one exact 15-bit encoding into a new MVTCR_EL2. After the opcode check, the trimmed
 * image is walked through the fixed fields 1, 100, 0010, 0001 and 010, and the first mismatch
 * returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVTCR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVTCR_EL2 extends DecoderItem
{
  private static DecoderMVTCR_EL2 instance = null;

  public static DecoderMVTCR_EL2 get()
  {
    if (null == instance)
      instance = new DecoderMVTCR_EL2();
    return instance;
  }

  private DecoderMVTCR_EL2()
  {
    super( 15, true, "110000100001010", "111111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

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
    // This final field, 010, is the only one that differs from the MVTTBR_EL2 decoder, whose last
    // three bits are 000.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3  )))
      return null;

    return newResult( new MVTCR_EL2 () );
  }
}
