/*
 * Decodes a 16-bit image of a fixed opcode byte and an 8-bit relative operand from DecoderREL8
 * into a jl operation, or returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jl;

public final class DecoderJl extends DecoderItem
{
  private static DecoderJl instance = null;
  public static DecoderJl get()
  {
    if (null == instance) instance = new DecoderJl();
    return instance;
  }

  private DecoderJl(){super(16,true,"0111110000000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01111100",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    // A null operand from DecoderREL8 makes the whole decode return null instead of building jl
    // without a target.
    if (null == rel) return null;
    return newResult(new jl(rel));
  }
}
