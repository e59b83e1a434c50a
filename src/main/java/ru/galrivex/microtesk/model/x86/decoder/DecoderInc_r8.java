/*
 * Recognizes the single 16-bit register-increment encoding and builds an inc_r8 from it. get hands
 * out one lazily created instance, and decode returns null as soon as the opcode check, the prefix
 * match or the register read fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.inc_r8;

/**
 * Decodes 11111110 11000rrr. The mask fixes the top 13 bits, and the last 3 bits are read by
 * DecoderR8 as the register operand.
 */
public final class DecoderInc_r8 extends DecoderItem {
  /**
   * Left null until the first get call, then reused by every later call.
   */
  private static DecoderInc_r8 instance = null;

  public static DecoderInc_r8 get() {
    if (null == instance) {
      instance = new DecoderInc_r8();
    }
    return instance;
  }

  private DecoderInc_r8() {
    // Opcode: 1111111011000000
    // Mask: 1111111111111000
    super(16, true, "1111111011000000", "1111111111111000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    R8 op1 = null;
    // For example, image 1111111011000011 passes because its first 13 bits equal this pattern,
    // which leaves 011 for DecoderR8.
    if (!matchNextOpc(image, BitVector.valueOf("1111111011000", 2, 13))) {
      return null;
    }
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }
    return newResult(new inc_r8(op1));
  }
}
