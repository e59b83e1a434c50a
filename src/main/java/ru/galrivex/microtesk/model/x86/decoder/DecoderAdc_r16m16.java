/*
 * Checks an image against the 16-bit register-memory ADC layout. It returns adc_r16m16 built from
 * the segment override, register and memory operand, or null on the first failed match or read.
 * Here operand order agrees with bit order: the register, op1, sits before rm, and the memory
 * operand comes last.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.adc_r16m16;

/**
 * Decodes adc_r16m16: 25 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderAdc_r16m16 extends DecoderItem {
  private static DecoderAdc_r16m16 instance = null;

  public static DecoderAdc_r16m16 get() {
    if (null == instance)
      instance = new DecoderAdc_r16m16();
    return instance;
  }

  private DecoderAdc_r16m16() {
    // 41 is the 25 counted bits plus 16 for the memory operand.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    RSEG16 seg_ovrd = null;
    R16 op1 = null;
    IsaPrimitive op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // The pattern ends in 11, which sets this form apart from the other memory-register ADC forms;
    // the ADD pattern differs at the seventh bit.
    if (!matchNextOpc(image, BitVector.valueOf("11000010011", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    // The memory operand is read only after rm has moved the position past every fixed field.
    op2 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op2) return null;

    return newResult(new adc_r16m16(seg_ovrd, op1, op2));
  }
}
