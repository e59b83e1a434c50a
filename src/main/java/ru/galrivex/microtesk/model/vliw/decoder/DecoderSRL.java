/*
 * Decodes a 32-bit image into an SRL operation made of an 11-bit zero prefix, registers rt and rd,
 * a TypeDefs.INDEX shift amount and a 6-bit tail of 000010. A mismatch in a fixed field or a null
 * register gives null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SRL;

public final class DecoderSRL extends DecoderItem
{
  private static DecoderSRL instance = null;

  public static DecoderSRL get()
  {
    if(null == instance) instance = new DecoderSRL();
    return instance;
  }

  /**
   * Only the tail pattern 000010 separates this from SLL; the 11 + 6 masked bits leave 15 bits for
   * rt, rd and sa.
   */
  private DecoderSRL() { super(32, true, "00000000000000000000000000000010", "11111111111000000000000000111111"); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    // getMaxImageSize() is 32, so bits 0 to 31 of img are kept.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R    rd=null, rt=null;
    Immediate sa=null;

    if(!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) return null;
    rt = (R)readNextPrimitive(image, DecoderR.get()); if(null == rt) return null;
    rd = (R)readNextPrimitive(image, DecoderR.get()); if(null == rd) return null;
    sa=readNextImmediate(image, TypeDefs.INDEX);
    if(!matchNextOpc(image, BitVector.valueOf("000010", 2, 6))) return null;

    // The constructor takes rd, rt, sa, which differs from the read order rt, rd.
    return newResult(new SRL(rd, rt, sa));
  }
}
