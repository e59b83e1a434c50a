/*
 * Uses the same field layout as the madd decoder but with a leading 0 and REG_32 operands. It
 * matches 0 and then 0011011000, reads rm, requires a 0 bit, then reads ra, rn and rd through
 * DecoderREG_32. Any literal mismatch or null register ends decoding with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.madd_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMadd_32 extends DecoderItem
{
  private static DecoderMadd_32 instance = null;

  public static DecoderMadd_32 get()
  {
    if (null == instance)
      instance = new DecoderMadd_32();
    return instance;
  }

  private DecoderMadd_32()
  {
    // The mask character at position 16 is 1, so the 0 matched after rm is enforced; the unmasked
    // 5-character and 15-character runs hold the four registers.
    super( 32, true, "00011011000000000000000000000000", "11111111111000001000000000000000");
  }

  public DecoderResult decode ( BitVector img )
  {
    if ( !isOpcMatch( img ))
      return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG_32  rd = null;
    REG_32  rn = null;
    REG_32  rm = null;
    REG_32  ra = null;
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1  )))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10  )))
      return null;
    rm = (REG_32)readNextPrimitive( image, DecoderREG_32.get() );
    if (null == rm)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1  )))
      return null;
    ra = (REG_32)readNextPrimitive( image, DecoderREG_32.get() );
    if (null == ra)
      return null;
    rn = (REG_32)readNextPrimitive( image, DecoderREG_32.get() );
    if (null == rn)
      return null;
    rd = (REG_32)readNextPrimitive( image, DecoderREG_32.get() );
    if (null == rd)
      return null;

    // The construction order rd, rn, rm, ra differs from the order in which the registers were
    // read.
    return newResult( new madd_32 (rd , rn , rm , ra ) );
  }
}
