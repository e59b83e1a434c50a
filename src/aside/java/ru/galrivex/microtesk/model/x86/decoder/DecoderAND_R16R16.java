/*
 * Decodes a 10-bit opcode followed by two 16-bit general registers into an AND_R16R16. It returns
 * null if any field fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.op.AND_R16R16;

public final class DecoderAND_R16R16 extends DecoderItem {
  private static DecoderAND_R16R16 instance = null;

  public static DecoderAND_R16R16 get() {
    if (null == instance) {
      instance = new DecoderAND_R16R16();
    }
    return instance;
  }

  private DecoderAND_R16R16() {
    // The first argument, 16, equals the length of both strings. The mask's ten ones line up with
    // the ten bits of the opc0 constant, and its six zeros line up with the register fields.
    super(16, true, "0010001111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    
    GPR16 op1 = null;
    GPR16 op2 = null;

    /* opc0 */
    if ( ! matchNextOpc(image, BitVector.valueOf("0010001111", 2, 10)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op2)
      return null;

    return newResult(new AND_R16R16(op1, op2));
  }
}
