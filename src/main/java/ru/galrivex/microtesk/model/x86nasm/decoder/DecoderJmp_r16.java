/*
 * Recognises a 16-bit image with a fixed 13-bit prefix and returns jmp_r16 targeting the register
 * decoded from the last bits by DecoderR16, or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_r16;

public final class DecoderJmp_r16 extends DecoderItem
{
  private static DecoderJmp_r16 instance = null;
  public static DecoderJmp_r16 get()
  {
    if (null == instance) instance = new DecoderJmp_r16();
    return instance;
  }

  private DecoderJmp_r16(){super(16,true,"1111111111100000","1111111111111000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    R16 rel = null;
    if (!matchNextOpc(image,BitVector.valueOf("1111111111100",2,13))) return null;
    // The register operand is held in a variable named rel and cast to R16 for the jmp_r16
    // constructor.
    rel = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == rel) return null;
    return newResult(new jmp_r16(rel));
  }
}
