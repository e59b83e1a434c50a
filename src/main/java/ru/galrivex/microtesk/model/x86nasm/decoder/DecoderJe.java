/*
 * Recognises a 16-bit image of one fixed opcode byte and an 8-bit relative operand read by
 * DecoderREL8, returning je or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.je;

public final class DecoderJe extends DecoderItem
{
  private static DecoderJe instance = null;
  public static DecoderJe get()
  {
    if (null == instance) instance = new DecoderJe();
    return instance;
  }

  private DecoderJe(){super(16,true,"0111010000000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    // A mismatch here returns null even after isOpcMatch passed, so this string must stay in step
    // with the constructor's opcode.
    if (!matchNextOpc(image,BitVector.valueOf("01110100",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new je(rel));
  }
}
