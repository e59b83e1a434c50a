/*
 * Decodes a 16-bit image into sbb_r16r16. The image holds a 10-bit opcode followed by two 3-bit
 * R16 fields, both read through DecoderR16. The first field becomes op1 and the second op2. Any
 * failed match or read returns null.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.sbb_r16r16;

public final class DecoderSbb_r16r16 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderSbb_r16r16 instance = null;

  public static DecoderSbb_r16r16 get() {
    if (null == instance) instance = new DecoderSbb_r16r16();
    return instance;
  }

  private DecoderSbb_r16r16() {
    // The mask fixes 10 bits, and the remaining 6 are two register fields: 10 + 3 + 3 = 16. This
    // opcode differs from sbb_r8r8 only in the eighth bit.
    super(16, true, "0001101111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 op1 = null;
    R16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0001101111", 2, 10)))
      return null;
    // The reads go in bit order; swapping these two calls would swap the operands.
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    op2 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op2) return null;

    return newResult(new sbb_r16r16(op1, op2));
  }
}
