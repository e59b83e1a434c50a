/*
 * Decodes an image as a sequence of five fields: a 3-bit constant, a segment register, an 11-bit
 * opcode, a 16-bit general register and a memory offset. The three operands are returned wrapped
 * in an ADC_R16M16. Decode returns null at the first field that does not match or cannot be read.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.ADC_R16M16;

public final class DecoderADC_R16M16 extends DecoderItem {
  /**
   * The instance is built on the first get call, and every later caller shares it.
   */
  private static DecoderADC_R16M16 instance = null;

  public static DecoderADC_R16M16 get() {
    if (null == instance) {
      instance = new DecoderADC_R16M16();
    }
    return instance;
  }

  private DecoderADC_R16M16() {
    // Pattern and mask are null here, so the fixed bits this form needs are checked only by the
    // matchNextOpc calls in decode.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Every match or read continues where the previous one stopped, so the shared instance starts
    // again from the beginning on each call.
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
    if ( ! matchNextOpc(image, BitVector.valueOf("11000010011", 2, 11)) )
      return null;

    /* op1 */
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;

    /* op2 */
    op2 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op2)
      return null;

    return newResult(new ADC_R16M16(seg_ovrd, op1, op2));
  }
}
