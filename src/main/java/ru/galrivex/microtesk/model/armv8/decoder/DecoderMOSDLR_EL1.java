/*
 * Decodes the fixed 15-bit encoding 000000010011100 into a decoder result that holds a new
 * MOSDLR_EL1, returning null otherwise.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MOSDLR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMOSDLR_EL1 extends DecoderItem
{
  private static DecoderMOSDLR_EL1 instance = null;

  public static DecoderMOSDLR_EL1 get()
  {
    if (null == instance)
      instance = new DecoderMOSDLR_EL1();
    return instance;
  }

  private DecoderMOSDLR_EL1()
  {
    // The five fields matched in decode, 0|000|0001|0011|100, rebuild this string in order.
    super( 15, true, "000000010011100", "111111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    // Resetting before the first match lets the shared singleton decode repeatedly, because each
    // pass restarts the sequential field reads.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3  )))
      return null;

    // Building the result requires every one of the five fields to have matched; a new MOSDLR_EL1
    // is created per success.
    return newResult( new MOSDLR_EL1 () );
  }
}
