/*
 * Recognizes one 15-bit pattern in an instruction image and maps it to a new MDSPSR_EL0 inside a
 * decode result; a mismatch at any step returns null at once. A single instance is shared by all
 * callers.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDSPSR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDSPSR_EL0 extends DecoderItem
{
  private static DecoderMDSPSR_EL0 instance = null;

  public static DecoderMDSPSR_EL0 get()
  {
    if (null == instance)
      instance = new DecoderMDSPSR_EL0();
    return instance;
  }

  private DecoderMDSPSR_EL0()
  {
    super( 15, true, "101101000101000", "111111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    // Reset before the first matchNextOpc so the five field checks start at the image's beginning,
    // not where an earlier decode on this shared instance stopped.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;

    return newResult( new MDSPSR_EL0 () );
  }
}
