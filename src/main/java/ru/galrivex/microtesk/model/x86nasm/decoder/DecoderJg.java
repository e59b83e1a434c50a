/*
 * Decodes a 16-bit image, a fixed opcode byte then an 8-bit relative operand, into a jg operation,
 * or returns null when either part fails.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jg;

public final class DecoderJg extends DecoderItem
{
  private static DecoderJg instance = null;
  public static DecoderJg get()
  {
    if (null == instance) instance = new DecoderJg();
    return instance;
  }

  /**
   * The constructor is private, so the only instance is the one get() creates on first use and
   * returns from then on.
   */
  private DecoderJg(){super(16,true,"0111111100000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01111111",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new jg(rel));
  }
}
