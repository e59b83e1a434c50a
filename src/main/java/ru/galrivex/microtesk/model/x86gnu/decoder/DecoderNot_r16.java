/*
 * Decodes a 16-bit image into a not_r16 operation. The image holds a fixed 13-bit opcode and then
 * a 3-bit R16 operand, which the shared DecoderR16 instance reads. decode returns null at the
 * first mismatch and otherwise wraps the new not_r16 in a result.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.not_r16;

public final class DecoderNot_r16 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates on its first call.
   */
  private static DecoderNot_r16 instance = null;

  public static DecoderNot_r16 get() {
    if (null == instance) instance = new DecoderNot_r16();
    return instance;
  }

  private DecoderNot_r16() {
    // The mask has 13 ones, so the fixed opcode covers 13 bits and leaves 3 low bits for the
    // register: 13 + 3 = 16.
    super(16, true, "1111011111010000", "1111111111111000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    // Cuts the incoming image down to this decoder's 16 bits before any field is read.
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 op1 = null;

    // Repeats the same 13 opcode bits that the constructor's pattern gives, then moves on to the
    // register field.
    if (!matchNextOpc(image, BitVector.valueOf("1111011111010", 2, 13)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;

    return newResult(new not_r16(op1));
  }
}
