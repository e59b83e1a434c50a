/*
 * Matches a 16-bit image against a ten-bit opcode field and builds a test_r16r16 operation from
 * two R16 registers. The singleton's decode relies on a per-instance read position, so
 * resetPosition must run before the opcode match and the two operand reads that follow it.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.test_r16r16;

public final class DecoderTest_r16r16 extends DecoderItem {
  private static DecoderTest_r16r16 instance = null;

  public static DecoderTest_r16r16 get() {
    if (null == instance) {
      instance = new DecoderTest_r16r16();
    }
    return instance;
  }

  private DecoderTest_r16r16() {
    super(16, true, "1000010111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Keeps bits 0 through getMaxImageSize() - 1 of the input; if that size is the 16 passed to
    // the superclass, this is bits 0 to 15.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 op1 = null;
    R16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000010111", 2, 10))) {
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

    return newResult(new test_r16r16(op1, op2));
  }
}
