/*
 * Decodes the sbb form with two 16-bit register operands: a 10-bit pattern, then the first and
 * second register fields in that order, with null on any failure.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.sbb_r16r16;

/**
 * Decodes sbb_r16r16: 16 bits of fixed fields and operands.
 */
public final class DecoderSbb_r16r16 extends DecoderItem {
  private static DecoderSbb_r16r16 instance = null;

  public static DecoderSbb_r16r16 get() {
    if (null == instance)
      instance = new DecoderSbb_r16r16();
    return instance;
  }

  private DecoderSbb_r16r16() {
    // 16 bits: the 10-bit pattern and two 3-bit registers.
    super(16, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 op1 = null;
    R16 op2 = null;

    // Matches the sbb_r8r8 pattern except for the eighth bit, which is 1 here for 16-bit
    // registers.
    if (!matchNextOpc(image, BitVector.valueOf("0001101111", 2, 10)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    // Read second; swapping the two reads would swap the operands.
    op2 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op2) return null;

    return newResult(new sbb_r16r16(op1, op2));
  }
}
