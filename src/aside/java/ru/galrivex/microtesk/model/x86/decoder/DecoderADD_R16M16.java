/*
 * Reads a 3-bit constant, a segment register, an 11-bit opcode, a 16-bit general register and a
 * memory offset, in that order, and builds an ADD_R16M16 from the three operands. The first field
 * that fails to match or read makes decode return null, and no partial result is built.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.ADD_R16M16;

public final class DecoderADD_R16M16 extends DecoderItem {
  private static DecoderADD_R16M16 instance = null;

  public static DecoderADD_R16M16 get() {
    if (null == instance) {
      instance = new DecoderADD_R16M16();
    }
    return instance;
  }

  private DecoderADD_R16M16() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Reads are sequential from this position, so their order decides which bits become which
    // operand.
    resetPosition();
    
    RSEG16 seg_ovrd = null;
    GPR16 op1 = null;
    IsaPrimitive op2 = null;

    /* seg_ovrd */
    if ( ! matchNextOpc(image, BitVector.valueOf("001", 2, 3)) )
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd)
      return null;

    /* opc0 */
    if ( ! matchNextOpc(image, BitVector.valueOf("11000000011", 2, 11)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op2)
      return null;

    // The operands go to the constructor in read order: segment, register, offset.
    return newResult(new ADD_R16M16(seg_ovrd, op1, op2));
  }
}
