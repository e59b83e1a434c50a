/*
 * Recognizes a 16-bit image with a fixed ten-bit opcode and builds a test_r8r8 operation from two
 * R8 registers. decode resets the shared read position, matches the opcode field, then reads the
 * two registers in order; a failed check at any step returns null.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.test_r8r8;

public final class DecoderTest_r8r8 extends DecoderItem {
  private static DecoderTest_r8r8 instance = null;

  public static DecoderTest_r8r8 get() {
    if (null == instance) {
      instance = new DecoderTest_r8r8();
    }
    return instance;
  }

  private DecoderTest_r8r8() {
    super(16, true, "1000010011000000", "1111111111000000");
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

    // The ten-bit value compared here equals the first ten bits of the constructor's pattern, so
    // the two must change together.
    if (!matchNextOpc(image, BitVector.valueOf("1000010011", 2, 10))) {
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

    return newResult(new test_r8r8(op1, op2));
  }
}
