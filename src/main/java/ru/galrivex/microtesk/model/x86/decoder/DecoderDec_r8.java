/*
 * Tries the 16-bit layout for decrementing an 8-bit register: a 13-bit fixed pattern, then one
 * register field decoded by DecoderR8. It gives dec_r8, or null on a mismatch.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.dec_r8;

/**
 * Decodes dec_r8: 16 bits of fixed fields and operands.
 */
public final class DecoderDec_r8 extends DecoderItem {
  private static DecoderDec_r8 instance = null;

  public static DecoderDec_r8 get() {
    if (null == instance)
      instance = new DecoderDec_r8();
    return instance;
  }

  private DecoderDec_r8() {
    super(16, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R8 op1 = null;

    // A mismatch returns null before DecoderR8 is consulted, so the register decoder only sees
    // images whose prefix matched.
    if (!matchNextOpc(image, BitVector.valueOf("1111111011001", 2, 13)))
      return null;
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;

    return newResult(new dec_r8(op1));
  }
}
