/*
 * Matches a 15-bit inc_r16 image field by field: fixed bits 1000, a DecoderR16 register, fixed
 * bits 11001, then DecoderR16 again, and wraps the register in an inc_r16 result.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.inc_r16;

/**
 * Decodes inc_r16: 15 bits of fixed fields and operands.
 */
public final class DecoderInc_r16 extends DecoderItem {
  private static DecoderInc_r16 instance = null;

  /**
   * Creates the decoder on the first call and returns that same object afterward.
   */
  public static DecoderInc_r16 get() {
    if (null == instance)
      instance = new DecoderInc_r16();
    return instance;
  }

  private DecoderInc_r16() {
    super(15, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Puts the read cursor back at the start of the image, since the shared instance keeps its
    // position between calls.
    resetPosition();

    R16 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5)))
      return null;
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;

    return newResult(new inc_r16(op1));
  }
}
