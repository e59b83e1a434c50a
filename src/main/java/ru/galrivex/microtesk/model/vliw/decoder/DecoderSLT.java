/*
 * Decodes a 32-bit image into an SLT operation on three R registers, returning null on the first
 * mismatch. After a 6-bit zero prefix it reads rs, rt and rd, 5 bits each through DecoderR, then
 * checks an 11-bit tail: 6 + 15 + 11 = 32.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SLT;

public final class DecoderSLT extends DecoderItem
{
  private static DecoderSLT instance = null;

  public static DecoderSLT get()
  {
    if(null == instance) instance = new DecoderSLT();
    return instance;
  }

  /**
   * The mask covers the leading 6 and trailing 11 bits; SUB and XOR use the same mask and differ
   * only in the tail pattern.
   */
  private DecoderSLT() { super(32, true, "00000000000000000000000000101010", "11111100000000000000011111111111"); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R rd=null, rs=null, rt=null;

    if(!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) return null;
    rs = (R)readNextPrimitive(image, DecoderR.get()); if(null == rs) return null;
    rt = (R)readNextPrimitive(image, DecoderR.get()); if(null == rt) return null;
    rd = (R)readNextPrimitive(image, DecoderR.get()); if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00000101010", 2, 11))) return null;

    // rd is read last but is passed first.
    return newResult(new SLT(rd, rs, rt));
  }
}
