/*
 * Recognizes adc_r8i8 in a 24-bit image and returns it built from an R8 and an IMM8. The single
 * instance from get() is reused on every call. decode trims the input to this item's width,
 * restarts reading, and consumes the opcode, then the register, then the immediate, returning null
 * on any mismatch.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.adc_r8i8;

/**
 * Decodes adc_r8i8 from 24 bits: a 13-bit opcode, a 3-bit R8, then an IMM8.
 */
public final class DecoderAdc_r8i8 extends DecoderItem 
{
  private static DecoderAdc_r8i8 instance = null;

  public static DecoderAdc_r8i8 get() {
    if (null == instance) instance = new DecoderAdc_r8i8();
    return instance;
  }

  private DecoderAdc_r8i8() {
    // The mask's thirteen leading ones match the first thirteen pattern bits "1000000011010", the
    // opcode checked in decode, so the eleven operand bits are left free.
    super(24, true, "100000001101000000000000", "111111111111100000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R8 op1 = null;
    IMM8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000000011010", 2, 13)))
      return null;
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;
    op2 = (IMM8) readNextPrimitive(image, DecoderIMM8.get());
    if (null == op2) return null;

    return newResult(new adc_r8i8(op1, op2));
  }
}
