/*
 * Decodes a 32-bit image into a madd with four REG operands. It matches a 1 and then 0011011000,
 * reads rm, requires a single 0, then reads ra, rn and rd through DecoderREG. Any mismatch or null
 * register returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.madd;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMadd extends DecoderItem
{
  private static DecoderMadd instance = null;

  public static DecoderMadd get()
  {
    if (null == instance)
      instance = new DecoderMadd();
    return instance;
  }

  private DecoderMadd()
  {
    // Mask ones at string positions 0-10 and 16 fix the literals; the zero runs at 11-15 and 17-31
    // are the 5-bit rm slot and the 15 bits for ra, rn and rd.
    super( 32, true, "10011011000000000000000000000000", "11111111111000001000000000000000");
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
    REG  ra = null;
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10  )))
      return null;
    rm = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == rm)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1  )))
      return null;
    ra = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == ra)
      return null;
    rn = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == rn)
      return null;
    rd = (REG)readNextPrimitive( image, DecoderREG.get() );
    if (null == rd)
      return null;

    // Fields are read in image order rm, ra, rn, rd, but the constructor takes them as rd, rn, rm,
    // ra.
    return newResult( new madd (rd , rn , rm , ra ) );
  }
}
