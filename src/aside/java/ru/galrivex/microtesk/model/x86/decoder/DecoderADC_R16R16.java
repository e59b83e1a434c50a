/*
 * Turns a 10-bit opcode followed by two 16-bit general registers into an ADC_R16R16. It returns
 * null as soon as any of the three fields fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.op.ADC_R16R16;

public final class DecoderADC_R16R16 extends DecoderItem {
  private static DecoderADC_R16R16 instance = null;

  public static DecoderADC_R16R16 get() {
    if (null == instance) {
      instance = new DecoderADC_R16R16();
    }
    return instance;
  }

  private DecoderADC_R16R16() {
    // Both strings have the 16 characters given by the first argument. The mask's ten leading ones
    // cover exactly the bits of the opc0 constant below, and its six trailing zeros fall on the
    // two register fields.
    super(16, true, "0001001111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    
    GPR16 op1 = null;
    GPR16 op2 = null;

    /* opc0 */
    if ( ! matchNextOpc(image, BitVector.valueOf("0001001111", 2, 10)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op2)
      return null;

    return newResult(new ADC_R16R16(op1, op2));
  }
}
