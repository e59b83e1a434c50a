/*
 * Works like the 16-bit multiply decoder but with a different 13-bit opcode and an 8-bit register
 * operand read by DecoderR8. It produces imul_r8, or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.imul_r8;

public final class DecoderImul_r8 extends DecoderItem
{
  private static DecoderImul_r8 instance = null;
  public static DecoderImul_r8 get()
  {
    if (null == instance) instance = new DecoderImul_r8();
    return instance;
  }

  private DecoderImul_r8(){super(16,true,"1111011011101000","1111111111111000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    R8 op1 = null;
    // Matching the prefix moves past it, so DecoderR8 reads the bits the mask leaves free; the
    // cast assumes DecoderR8 yields an R8.
    if (!matchNextOpc(image,BitVector.valueOf("1111011011101",2,13))) return null;
    op1 = (R8)readNextPrimitive(image,DecoderR8.get());
    if (null == op1) return null;
    return newResult(new imul_r8(op1));
  }
}
