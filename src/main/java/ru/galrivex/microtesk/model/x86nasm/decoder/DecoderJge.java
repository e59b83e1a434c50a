/*
 * Matches one fixed opcode byte followed by an 8-bit relative operand in a 16-bit image and builds
 * jge from it, or returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jge;

public final class DecoderJge extends DecoderItem
{
  private static DecoderJge instance = null;
  public static DecoderJge get()
  {
    if (null == instance) instance = new DecoderJge();
    return instance;
  }

  private DecoderJge(){super(16,true,"0111110100000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    // Must run before matchNextOpc because the singleton's read position carries over from its
    // previous decode call.
    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01111101",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new jge(rel));
  }
}
