/*
 * Decodes a 32-bit image into an mneg with three REG operands. After the literals 1 and 0011011000
 * it reads rm, then requires a 1 bit followed by 11111, and then reads rn and rd. Any failure
 * returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.mneg;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMneg extends DecoderItem
{
  private static DecoderMneg instance = null;

  public static DecoderMneg get()
  {
    if (null == instance)
      instance = new DecoderMneg();
    return instance;
  }

  private DecoderMneg()
  {
    // Mask positions 16-21 are 1 and the pattern holds 111111 there, so that six-bit run is fixed;
    // only 11-15 (rm) and 22-31 (rn, rd) vary.
    super( 32, true, "10011011000000001111110000000000", "11111111111000001111110000000000");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG  rd = null;
    REG  rn = null;
    REG  rm = null;
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10  )))
      return null;
    rm = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == rm)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5  )))
      return null;
    rn = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == rn)
      return null;
    rd = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == rd)
      return null;

    // Fields come out as rm, rn, rd but are passed as rd, rn, rm.
    return newResult( new mneg (rd , rn , rm ) );
  }
}
