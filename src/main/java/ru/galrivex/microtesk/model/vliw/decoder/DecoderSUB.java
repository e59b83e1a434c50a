/*
 * Decodes a 32-bit image into a SUB operation on registers rs, rt and rd, returning null once any
 * check fails. The fixed fields are a 6-bit zero prefix and an 11-bit tail, and the three 5-bit
 * register fields between them fill the remaining 15 bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SUB;

public final class DecoderSUB extends DecoderItem
{
  private static DecoderSUB instance = null;

  public static DecoderSUB get()
  {
    if(null == instance) instance = new DecoderSUB();
    return instance;
  }

  /**
   * Under the same mask, the low bits 100010 separate SUB from SLT, which uses 101010, and XOR,
   * which uses 100110.
   */
  private DecoderSUB() { super(32, true, "00000000000000000000000000100010", "11111100000000000000011111111111"); }
  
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
    // The tail is checked only after all three registers are read, because each read moves the
    // position forward.
    if(!matchNextOpc(image, BitVector.valueOf("00000100010", 2, 11))) return null;

    return newResult(new SUB(rd, rs, rt));
  }
}
