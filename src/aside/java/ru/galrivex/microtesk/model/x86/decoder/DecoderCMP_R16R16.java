/*
 * Matches a 10-bit opcode, then reads two 16-bit general registers, and yields a CMP_R16R16. Null
 * comes back on the first failing field.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.op.CMP_R16R16;

public final class DecoderCMP_R16R16 extends DecoderItem {
  private static DecoderCMP_R16R16 instance = null;

  public static DecoderCMP_R16R16 get() {
    if (null == instance) {
      instance = new DecoderCMP_R16R16();
    }
    return instance;
  }

  private DecoderCMP_R16R16() {
    // Of the 16 mask positions, only the first ten are ones, exactly the span of the opc0
    // constant. The remaining six zero positions hold the two registers.
    super(16, true, "0011101111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    
    GPR16 op1 = null;
    GPR16 op2 = null;

    /* opc0 */
    if ( ! matchNextOpc(image, BitVector.valueOf("0011101111", 2, 10)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op2)
      return null;

    // op1 comes from the earlier bits and op2 from the later ones, and they are passed in that
    // order.
    return newResult(new CMP_R16R16(op1, op2));
  }
}
