/*
 * Decodes a 14-bit pattern into a new MVMALLS12E1, which takes no operands. It returns null as
 * soon as the opcode check or any of the four fixed fields disagrees, and the class hands out a
 * single lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVMALLS12E1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVMALLS12E1 extends DecoderItem
{
  private static DecoderMVMALLS12E1 instance = null;

  public static DecoderMVMALLS12E1 get()
  {
    if (null == instance)
      instance = new DecoderMVMALLS12E1();
    return instance;
  }

  private DecoderMVMALLS12E1()
  {
    super( 14, true, "10010000111110", "11111111111111");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    // The instance is shared, so the read position is reset before matching; the fields of 3+4+4+3
    // bits then cover all 14 bits, reading 100, 1000, 0111 and 110.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3  )))
      return null;

    return newResult( new MVMALLS12E1 () );
  }
}
