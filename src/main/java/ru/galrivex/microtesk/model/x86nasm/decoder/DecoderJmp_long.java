/*
 * Decodes a 24-bit image of one opcode byte and a 16-bit relative operand from DecoderREL16 into
 * jmp_long, or returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_long;

public final class DecoderJmp_long extends DecoderItem
{
  private static DecoderJmp_long instance = null;
  public static DecoderJmp_long get()
  {
    if (null == instance) instance = new DecoderJmp_long();
    return instance;
  }

  /**
   * Width 24 is the 8-bit opcode plus the 16-bit offset; the mask's 16 trailing zeros leave the
   * offset unconstrained.
   */
  private DecoderJmp_long(){super(24,true,"111010010000000000000000","111111110000000000000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("11101001",2,8))) return null;
    rel = readNextPrimitive(image,DecoderREL16.get());
    if (null == rel) return null;
    return newResult(new jmp_long(rel));
  }
}
