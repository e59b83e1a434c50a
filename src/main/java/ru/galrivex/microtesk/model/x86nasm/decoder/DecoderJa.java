/*
 * Matches a 16-bit image whose first byte is a fixed opcode and returns ja with the 8-bit relative
 * operand read from the second byte, or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.ja;

public final class DecoderJa extends DecoderItem
{
  private static DecoderJa instance = null;
  public static DecoderJa get()
  {
    if (null == instance) instance = new DecoderJa();
    return instance;
  }

  private DecoderJa(){super(16,true,"0111011100000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01110111",2,8))) return null;
    // No cast here: the relative operand is kept as a plain IsaPrimitive, unlike the register
    // decoders that cast their result.
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new ja(rel));
  }
}
