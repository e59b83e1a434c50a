/*
 * Decodes a 16-bit conditional jump image, one opcode byte and then an 8-bit relative operand,
 * into jbe, or returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jbe;

public final class DecoderJbe extends DecoderItem
{
  private static DecoderJbe instance = null;
  public static DecoderJbe get()
  {
    if (null == instance) instance = new DecoderJbe();
    return instance;
  }

  /**
   * DecoderJna is built with exactly the same opcode and mask strings, so both items accept the
   * same images.
   */
  private DecoderJbe(){super(16,true,"0111011000000000","1111111100000000");}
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
    return newResult(new jbe(rel));
  }
}
