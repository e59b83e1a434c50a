/*
 * Decodes a 15-bit image laid out as 4 opcode bits, a register, 5 opcode bits and a second
 * register. It returns an inc_r16 built from the register read last, or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.inc_r16;

public final class DecoderInc_r16 extends DecoderItem
{
  private static DecoderInc_r16 instance = null;
  public static DecoderInc_r16 get()
  {
    if (null == instance) instance = new DecoderInc_r16();
    return instance;
  }

  /**
   * Grouped as 1111 000 11111 000, the mask's zero runs fall where the two register fields are
   * read: 4+3+5+3 = 15.
   */
  private DecoderInc_r16(){super(15,true,"100000011001000","111100011111000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    R16 op1 = null;
    if (!matchNextOpc(image,BitVector.valueOf("1000",2,4))) return null;
    op1 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op1) return null;
    if (!matchNextOpc(image,BitVector.valueOf("11001",2,5))) return null;
    // This read overwrites op1, so the first register is only checked for null and the result
    // carries the second one.
    op1 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op1) return null;
    return newResult(new inc_r16(op1));
  }
}
