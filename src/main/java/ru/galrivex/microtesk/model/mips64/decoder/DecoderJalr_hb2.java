/*
 * Decodes a 32-bit image into a jalr_hb2 operation with a destination and a source register. Its
 * layout matches DecoderJalr2 except for one bit between rd and the function code, which must be
 * 1. Both masks fix that bit, so an image is accepted by at most one of the two decoders. decode
 * checks the mask, reads rs and rd through DecoderR, then checks the remaining constants.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.jalr_hb2;

public final class DecoderJalr_hb2 extends DecoderItem
{
  private static DecoderJalr_hb2 instance  = null;

  public static DecoderJalr_hb2 get()
  {
    if (null == instance)
      instance = new DecoderJalr_hb2();
    return instance;
  }

  private DecoderJalr_hb2()
  {
    super(32,true,
      "00000000000000000000010000001001",
      "11111100000111110000011111111111");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    R rd = null;
    R rs = null;
    if (!matchNextOpc(image,BitVector.valueOf("000000",2,6))) return null;
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs) return null;
    if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
    rd = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rd) return null;
    // This single 1 bit separates the encoding from jalr2, which requires 0 at this position.
    if (!matchNextOpc(image,BitVector.valueOf("1",2,1))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("0000",2,4))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("001001",2,6))) return null;
    return newResult(new jalr_hb2(rd,rs));
  }
}
