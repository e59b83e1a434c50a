/*
 * Decodes a 10-bit opcode and two 16-bit general registers into an ADD_R16R16. It returns null
 * when any of the three fields fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.op.ADD_R16R16;

public final class DecoderADD_R16R16 extends DecoderItem {
  private static DecoderADD_R16R16 instance = null;

  public static DecoderADD_R16R16 get() {
    if (null == instance) {
      instance = new DecoderADD_R16R16();
    }
    return instance;
  }

  private DecoderADD_R16R16() {
    // The mask keeps the first ten of the sixteen positions, the same bits as the opc0 constant,
    // and leaves the six positions after them as zeros.
    super(16, true, "0000001111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    
    GPR16 op1 = null;
    GPR16 op2 = null;

    /* opc0 */
    if ( ! matchNextOpc(image, BitVector.valueOf("0000001111", 2, 10)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op2)
      return null;

    return newResult(new ADD_R16R16(op1, op2));
  }
}
