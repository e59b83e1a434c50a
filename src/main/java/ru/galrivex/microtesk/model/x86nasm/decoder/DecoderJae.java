/*
 * Recognises a fixed opcode byte followed by an 8-bit relative offset in a 16-bit image. It
 * returns a jae operation, or null on mismatch.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jae;

public final class DecoderJae extends DecoderItem
{
  private static DecoderJae instance = null;
  public static DecoderJae get()
  {
    if (null == instance) instance = new DecoderJae();
    return instance;
  }

  /**
   * The mask 11111111 00000000 pins the opcode byte and leaves the last eight characters to
   * DecoderREL8.
   */
  private DecoderJae(){super(16,true,"0111001100000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("01110011",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new jae(rel));
  }
}
