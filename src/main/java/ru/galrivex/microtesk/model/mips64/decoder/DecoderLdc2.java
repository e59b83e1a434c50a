/*
 * Decodes a 32-bit image into an ldc2 operation. The first 11 bits are fixed to 01001001110, as
 * the mask shows. rt comes next, then base, then an unsigned offset, so 11 + 5 + 5 + 11 fills the
 * 32 bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ldc2;

public final class DecoderLdc2 extends DecoderItem
{
  private static DecoderLdc2 instance  = null;

  public static DecoderLdc2 get()
  {
    if (null == instance)
      instance = new DecoderLdc2();
    return instance;
  }

  private DecoderLdc2()
  {
    super(32,true,
      "01001001110000000000000000000000",
      "11111111111000000000000000000000");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    R rt = null;
    Immediate offset = null;
    R base = null;
    if (!matchNextOpc(image,BitVector.valueOf("01001001110",2,11))) return null;
    // Unlike the other loads here, rt precedes base in this encoding, so the reads are in the
    // opposite order.
    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt) return null;
    base = (R)readNextPrimitive(image,DecoderR.get());
    if (null == base) return null;
    // Type.CARD(11) reads the last 11 bits as an unsigned value, so an offset of all ones gives
    // 2047, not a negative number.
    offset = readNextImmediate(image,Type.CARD(11));
    return newResult(new ldc2(rt,offset,base));
  }
}
