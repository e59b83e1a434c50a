/*
 * Turns a 16-bit image of a fixed opcode byte and an 8-bit relative operand into a jc operation,
 * returning null if either part fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jc;

public final class DecoderJc extends DecoderItem
{
  private static DecoderJc instance = null;
  public static DecoderJc get()
  {
    if (null == instance) instance = new DecoderJc();
    return instance;
  }

  private DecoderJc(){super(16,true,"0111001000000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01110010",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new jc(rel));
  }
}
