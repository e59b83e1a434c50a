/*
 * Accepts a 16-bit image whose first 13 bits are a fixed opcode and returns inc_r8 with the 8-bit
 * register decoded from the rest, or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.inc_r8;

public final class DecoderInc_r8 extends DecoderItem
{
  private static DecoderInc_r8 instance = null;
  public static DecoderInc_r8 get()
  {
    if (null == instance) instance = new DecoderInc_r8();
    return instance;
  }

  private DecoderInc_r8(){super(16,true,"1111111011000000","1111111111111000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    // Clears the read position kept by this shared singleton, so the opcode match starts at the
    // first bit of the trimmed image.
    resetPosition();
    R8 op1 = null;
    if (!matchNextOpc(image,BitVector.valueOf("1111111011000",2,13))) return null;
    op1 = (R8)readNextPrimitive(image,DecoderR8.get());
    if (null == op1) return null;
    return newResult(new inc_r8(op1));
  }
}
