/*
 * Decodes a 16-bit image into or_r8r8. The image holds a 10-bit opcode followed by two 3-bit R8
 * fields. Both fields are read through the same DecoderR8 instance, one after the other. The first
 * field read becomes op1 and the second becomes op2, so the order of the reads decides which
 * register is which operand.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.or_r8r8;

public final class DecoderOr_r8r8 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderOr_r8r8 instance = null;

  public static DecoderOr_r8r8 get() {
    if (null == instance) instance = new DecoderOr_r8r8();
    return instance;
  }

  private DecoderOr_r8r8() {
    // The mask has 10 ones, so the 6 low bits hold the two register fields: 10 + 3 + 3 = 16.
    super(16, true, "0000101011000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R8 op1 = null;
    R8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000101011", 2, 10)))
      return null;
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;
    // The second read picks up the R8 field that follows the first one, which gives the second
    // operand.
    op2 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op2) return null;

    return newResult(new or_r8r8(op1, op2));
  }
}
