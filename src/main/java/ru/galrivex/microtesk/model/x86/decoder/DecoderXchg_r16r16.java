/*
 * Decodes XCHG between two 16-bit registers. After the ten fixed opcode bits match, two R16 fields
 * are read through DecoderR16 as dst and then src and wrapped in an xchg_r16r16 result. Any
 * failing step returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.xchg_r16r16;

public final class DecoderXchg_r16r16 extends DecoderItem
{
  private static DecoderXchg_r16r16 instance = null;
  
  public static DecoderXchg_r16r16 get()
  {
    if (null == instance)
      instance = new DecoderXchg_r16r16();
    return instance;
  }

  private DecoderXchg_r16r16()
  {
    // The first ten pattern bits equal the literal checked by matchNextOpc. The mask covers
    // exactly those ten, and its last six positions are zero.
    super(16, true, "1000011111000000", "1111111111000000");
  }
  
  @Override
  public DecoderResult decode(BitVector image)
  {
    // The opcode check runs before resetPosition, so a non-matching image is rejected without
    // changing the position.
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final R16 dst;
    final R16 src;
    
    if (!matchNextOpc(image, BitVector.valueOf("1000011111", 2, 10)))
      return null;    

    // dst is read first, so field order fixes which register is dst. A null result makes decode
    // return null.
    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) return null;

    src = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == src) return null;

    return newResult(new xchg_r16r16(dst, src));
  }
}
