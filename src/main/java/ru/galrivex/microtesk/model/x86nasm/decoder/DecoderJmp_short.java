/*
 * Matches a 16-bit image whose first byte is a fixed opcode and builds jmp_short from the 8-bit
 * relative operand that follows, or returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_short;

public final class DecoderJmp_short extends DecoderItem
{
  private static DecoderJmp_short instance = null;
  public static DecoderJmp_short get()
  {
    if (null == instance) instance = new DecoderJmp_short();
    return instance;
  }

  /**
   * The opcode byte 11101011 is fixed by the mask's first eight ones; the relative operand fills
   * the other eight of the 16 bits.
   */
  private DecoderJmp_short(){super(16,true,"1110101100000000","1111111100000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("11101011",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL8.get());
    if (null == rel) return null;
    return newResult(new jmp_short(rel));
  }
}
