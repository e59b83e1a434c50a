/*
 * Decodes a 32-bit image into an SLL operation with registers rt and rd and a shift amount,
 * returning null if a fixed field or a register read fails. After resetPosition the fields are
 * read in this order: an 11-bit zero prefix, rt, rd, the sa immediate and a 6-bit tail.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SLL;

public final class DecoderSLL extends DecoderItem
{
  private static DecoderSLL instance = null;

  public static DecoderSLL get()
  {
    if(null == instance) instance = new DecoderSLL();
    return instance;
  }

  /**
   * The pattern and mask equal those of SRL except in the trailing 6 bits, which are 000000 here
   * and 000010 in SRL, so the tail alone tells the two apart.
   */
  private DecoderSLL() { super(32, true, "00000000000000000000000000000000", "11111111111000000000000000111111"); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R    rd=null, rt=null;
    Immediate sa=null;

    if(!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) return null;
    rt = (R)readNextPrimitive(image, DecoderR.get()); if(null == rt) return null;
    rd = (R)readNextPrimitive(image, DecoderR.get()); if(null == rd) return null;
    // sa is read with TypeDefs.INDEX, the same type DecoderR uses for its 5-bit field.
    sa=readNextImmediate(image, TypeDefs.INDEX);
    if(!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) return null;

    // The constructor order is rd, rt, sa, not the read order rt, rd.
    return newResult(new SLL(rd, rt, sa));
  }
}
