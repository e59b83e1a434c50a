/*
 * Decodes XCHG between two 8-bit registers. After the fixed opcode bits match, two R8 fields are
 * read through DecoderR8 as dst and then src and wrapped in an xchg_r8r8 result. Any failing step
 * returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.xchg_r8r8;

public final class DecoderXchg_r8r8 extends DecoderItem
{
  private static DecoderXchg_r8r8 instance = null;
  
  public static DecoderXchg_r8r8 get()
  {
    if (null == instance)
      instance = new DecoderXchg_r8r8();
    return instance;
  }

  private DecoderXchg_r8r8()
  {
    // The pattern differs from the 16-bit XCHG form only in its eighth bit. The mask's ten leading
    // ones cover the same ten bits that matchNextOpc checks.
    super(16, true, "1000011011000000", "1111111111000000");
  }
  
  @Override
  public DecoderResult decode(BitVector image)
  {
    // A failed isOpcMatch returns null before resetPosition is reached.
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final R8 dst;
    final R8 src;
    
    if (!matchNextOpc(image, BitVector.valueOf("1000011011", 2, 10)))
      return null;    

    // dst is read before src, so their order follows the fields after the opcode. A null from
    // either read aborts the decode.
    dst = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == dst) return null;

    src = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == src) return null;

    return newResult(new xchg_r8r8(dst, src));
  }
}
