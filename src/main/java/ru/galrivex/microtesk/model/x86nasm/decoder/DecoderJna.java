/*
 * Decodes a 16-bit image of a fixed opcode byte and an 8-bit relative operand into a jna
 * operation, or returns null on mismatch.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jna;

public final class DecoderJna extends DecoderItem
{
  private static DecoderJna instance = null;
  public static DecoderJna get()
  {
    if (null == instance) instance = new DecoderJna();
    return instance;
  }

  /**
   * This is the same opcode and mask as DecoderJbe, so any image one accepts the other accepts
   * too, each giving a different operation object.
   */
  private DecoderJna(){super(16,true,"0111011000000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01110110",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new jna(rel));
  }
}
