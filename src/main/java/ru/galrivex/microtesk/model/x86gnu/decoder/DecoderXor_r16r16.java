/*
 * Recognizes a 16-bit image with a fixed ten-bit opcode and builds an xor_r16r16 operation from
 * two R16 registers. decode resets the instance's read position, confirms the opcode field, then
 * reads both registers in order, returning null when any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.xor_r16r16;

public final class DecoderXor_r16r16 extends DecoderItem {
  private static DecoderXor_r16r16 instance = null;

  /**
   * Creates the instance on the first call and returns that same object afterwards, so every
   * caller of get() shares its read position.
   */
  public static DecoderXor_r16r16 get() {
    if (null == instance) {
      instance = new DecoderXor_r16r16();
    }
    return instance;
  }

  private DecoderXor_r16r16() {
    super(16, true, "0011001111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 op1 = null;
    R16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0011001111", 2, 10))) {
      return null;
    }

    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) {
      return null;
    }

    op2 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op2) {
      return null;
    }

    return newResult(new xor_r16r16(op1, op2));
  }
}
