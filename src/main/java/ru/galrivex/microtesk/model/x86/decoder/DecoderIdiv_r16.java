/*
 * Recognizes idiv_r16 by matching a 13-bit constant from a reset position and then reading an R16
 * operand through DecoderR16. A failure at either step returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.idiv_r16;

/**
 * Decodes idiv_r16: 16 bits of fixed fields and operands.
 */
public final class DecoderIdiv_r16 extends DecoderItem {
  private static DecoderIdiv_r16 instance = null;

  public static DecoderIdiv_r16 get() {
    if (null == instance)
      instance = new DecoderIdiv_r16();
    return instance;
  }

  private DecoderIdiv_r16() {
    // A 16-bit item with internal set to true, unlike the 41-bit memory forms.
    super(16, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 op1 = null;

    // This constant differs from the one in DecoderIdiv_r8 in a single bit, which keeps the two
    // register forms apart.
    if (!matchNextOpc(image, BitVector.valueOf("1111011111111", 2, 13)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    // A null from the register decoder means no R16 matched, so the whole decode fails.
    if (null == op1) return null;

    return newResult(new idiv_r16(op1));
  }
}
