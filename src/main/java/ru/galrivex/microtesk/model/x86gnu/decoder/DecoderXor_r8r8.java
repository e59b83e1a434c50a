/*
 * Decodes a 16-bit image with a fixed ten-bit opcode into an xor_r8r8 operation from two R8
 * registers. The shared instance resets its read position, matches the opcode field, then reads
 * the two registers in turn, returning null at the first mismatch.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.xor_r8r8;

public final class DecoderXor_r8r8 extends DecoderItem {
  private static DecoderXor_r8r8 instance = null;

  public static DecoderXor_r8r8 get() {
    if (null == instance) {
      instance = new DecoderXor_r8r8();
    }
    return instance;
  }

  private DecoderXor_r8r8() {
    super(16, true, "0011001011000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R8 op1 = null;
    R8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0011001011", 2, 10))) {
      return null;
    }

    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    op2 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op2) {
      return null;
    }

    // Reached only when both reads succeed, since a null from either one has already returned.
    return newResult(new xor_r8r8(op1, op2));
  }
}
