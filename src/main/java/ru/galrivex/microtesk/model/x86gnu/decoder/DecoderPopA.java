/*
 * Decodes the single byte 01100001 into popA, which has no operands. The constructor's pattern and
 * mask fix all 8 bits, and decode checks the same byte again before building the result.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.popA;

public final class DecoderPopA extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderPopA instance = null;

  public static DecoderPopA get() {
    if (null == instance) instance = new DecoderPopA();
    return instance;
  }

  private DecoderPopA() {
    // The mask is all ones, so only this exact byte matches.
    super(8, true, "01100001", "11111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // Repeats the full 8-bit opcode check; there are no operand bits after it.
    if (!matchNextOpc(image, BitVector.valueOf("01100001", 2, 8)))
      return null;

    return newResult(new popA());
  }
}
