/*
 * Recognises a 16-bit image that carries a fixed 13-bit opcode and builds an imul_r16 operation
 * from the register decoded after it. It returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.imul_r16;

public final class DecoderImul_r16 extends DecoderItem
{
  private static DecoderImul_r16 instance = null;
  public static DecoderImul_r16 get()
  {
    if (null == instance) instance = new DecoderImul_r16();
    return instance;
  }

  /**
   * The mask's zeros sit only in the last three places, so 13 fixed characters plus three free
   * ones fill the 16-bit width.
   */
  private DecoderImul_r16(){super(16,true,"1111011111101000","1111111111111000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    R16 op1 = null;
    // Matching the prefix consumes it, so DecoderR16 reads the remaining bits; a null register
    // also makes the whole decode return null.
    if (!matchNextOpc(image,BitVector.valueOf("1111011111101",2,13))) return null;
    op1 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op1) return null;
    return newResult(new imul_r16(op1));
  }
}
