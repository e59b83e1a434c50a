/*
 * Decodes a 24-bit image whose first thirteen bits match a fixed opcode into a test_r8i8 operation
 * built from an R8 register and an 8-bit immediate. decode checks the opcode, resets its read
 * position, confirms the thirteen-bit field, then reads the register and then the immediate,
 * returning null on the first failure.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.test_r8i8;

public final class DecoderTest_r8i8 extends DecoderItem {
  private static DecoderTest_r8i8 instance = null;

  public static DecoderTest_r8i8 get() {
    if (null == instance) {
      instance = new DecoderTest_r8i8();
    }
    return instance;
  }

  private DecoderTest_r8i8() {
    // The mask has thirteen ones and eleven zeros, so only those thirteen pattern bits must match.
    super(24, true, "111101101100000000000000", "111111111111100000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R8 op1 = null;
    IMM8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011011000", 2, 13))) {
      return null;
    }

    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    op2 = (IMM8) readNextPrimitive(image, DecoderIMM8.get());
    if (null == op2) {
      return null;
    }

    return newResult(new test_r8i8(op1, op2));
  }
}
