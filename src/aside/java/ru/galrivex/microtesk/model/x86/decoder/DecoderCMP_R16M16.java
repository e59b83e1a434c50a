/*
 * Reads, in order, a 3-bit constant, a segment register, an 11-bit opcode, a 16-bit general
 * register and a memory offset. From them it builds a CMP_R16M16. A mismatch in the constants, or
 * a null from any operand decoder, makes decode return null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.CMP_R16M16;

public final class DecoderCMP_R16M16 extends DecoderItem {
  private static DecoderCMP_R16M16 instance = null;

  public static DecoderCMP_R16M16 get() {
    if (null == instance) {
      instance = new DecoderCMP_R16M16();
    }
    return instance;
  }

  private DecoderCMP_R16M16() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    // isOpcMatch is checked before the position is reset or any field is read.
    if (!isOpcMatch(image))
      return null;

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
    if ( ! matchNextOpc(image, BitVector.valueOf("11000111011", 2, 11)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = readNextPrimitive(image, DecoderMOFFS.get());
    // The offset is kept as a plain IsaPrimitive because its decoder's result is not cast.
    if (null == op2)
      return null;

    return newResult(new CMP_R16M16(seg_ovrd, op1, op2));
  }
}
