/*
 * Produces a new MSPSR_und mode inside a DecoderResult for the image 110001000011010, and null for
 * anything else. One instance is created lazily and reused. Each decode() checks the opcode, cuts
 * the image to its width, rewinds, and then matches five literal fields.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSPSR_und;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSPSR_und extends DecoderItem
{
  private static DecoderMSPSR_und instance = null;

  public static DecoderMSPSR_und get()
  {
    if (null == instance)
      instance = new DecoderMSPSR_und();
    return instance;
  }

  private DecoderMSPSR_und()
  {
    super( 15, true, "110001000011010", "111111111111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4  )))
      return null;
    // The field 010 is what separates this decoder from irq (000), abt (001) and fiq (011). A
    // trace of 110001000011010 passes 1, 100, 0100 and 0011, then 010.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3  )))
      return null;

    return newResult( new MSPSR_und () );
  }
}
