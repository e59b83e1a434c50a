/*
 * Matches a 3-bit constant and then a segment register, then an 11-bit opcode. It then reads a
 * 16-bit general register and a memory offset, and wraps the result as an AND_R16M16. Any
 * mismatch, or a null from an operand decoder, ends decode with null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.AND_R16M16;

public final class DecoderAND_R16M16 extends DecoderItem {
  private static DecoderAND_R16M16 instance = null;

  public static DecoderAND_R16M16 get() {
    if (null == instance) {
      instance = new DecoderAND_R16M16();
    }
    return instance;
  }

  private DecoderAND_R16M16() {
    // No pattern or mask is given, so the fixed bits are the ones compared step by step in decode.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    
    RSEG16 seg_ovrd = null;
    GPR16 op1 = null;
    IsaPrimitive op2 = null;

    /* seg_ovrd */
    if ( ! matchNextOpc(image, BitVector.valueOf("001", 2, 3)) )
      return null;
    // The cast relies on DecoderRSEG16 returning an RSEG16. A null from it rejects the whole
    // image.
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd)
      return null;

    /* opc0 */
    if ( ! matchNextOpc(image, BitVector.valueOf("11000100011", 2, 11)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op2)
      return null;

    // The arguments follow the read order: segment first, then register, then offset.
    return newResult(new AND_R16M16(seg_ovrd, op1, op2));
  }
}
