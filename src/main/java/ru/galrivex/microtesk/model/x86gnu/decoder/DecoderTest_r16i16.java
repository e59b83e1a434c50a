/*
 * Decodes a 32-bit image whose first thirteen bits match a fixed opcode into a test_r16i16
 * operation built from an R16 register and a 16-bit immediate. decode resets the shared read
 * position, checks the thirteen-bit opcode field, then reads the register and then the immediate,
 * returning null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.test_r16i16;

public final class DecoderTest_r16i16 extends DecoderItem {
  private static DecoderTest_r16i16 instance = null;

  public static DecoderTest_r16i16 get() {
    if (null == instance) {
      instance = new DecoderTest_r16i16();
    }
    return instance;
  }

  private DecoderTest_r16i16() {
    // Thirteen ones followed by nineteen zeros in the mask leave everything after the opcode free
    // for the operands.
    super(32, true, "11110111110000000000000000000000", "11111111111110000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 op1 = null;
    IMM16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011111000", 2, 13))) {
      return null;
    }

    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) {
      return null;
    }

    // The immediate is read from wherever the register read stopped, so the register must be read
    // first.
    op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == op2) {
      return null;
    }

    return newResult(new test_r16i16(op1, op2));
  }
}
