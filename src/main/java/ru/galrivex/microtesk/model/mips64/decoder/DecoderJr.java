/*
 * Decodes a 32-bit image into a jr operation on a single source register. The mask fixes every bit
 * except the rs field. decode rechecks each fixed field in order: the 15 bits between rs and the
 * function code must be zero, and the function code must be 001000.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.jr;

public final class DecoderJr extends DecoderItem
{
  private static DecoderJr instance  = null;

  public static DecoderJr get()
  {
    if (null == instance)
      instance = new DecoderJr();
    return instance;
  }

  private DecoderJr()
  {
    super(32,true,
      "00000000000000000000000000001000",
      "11111100000111111111111111111111");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    R rs = null;
    if (!matchNextOpc(image,BitVector.valueOf("000000",2,6))) return null;
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs) return null;
    // These 10 and 5 zero bits together cover the span where DecoderJr_hb expects one set bit,
    // which keeps the two encodings apart.
    if (!matchNextOpc(image,BitVector.valueOf("0000000000",2,10))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("001000",2,6))) return null;
    return newResult(new jr(rs));
  }
}
