/*
 * Decodes a 16-bit image into a mul_r8 operation. It screens the image with the pattern and mask,
 * matches a 13-bit opcode and reads one 8-bit register operand; a failure returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.mul_r8;

public final class DecoderMul_r8 extends DecoderItem {
  private static DecoderMul_r8 instance = null;

  public static DecoderMul_r8 get() {
    if (null == instance) {
      instance = new DecoderMul_r8();
    }
    return instance;
  }

  private DecoderMul_r8() {
    // Thirteen ones in the mask leave three register bits. The pattern differs from mul_r16 only
    // at bit 7 and from neg_r8 at bits 10-12.
    super(16, true,
      "1111011011100000",
      "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Each decode restarts at bit 0 because the instance is shared.
    resetPosition();

    R8 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011011100", 2, 13))) {
      return null;
    }

    // The operand comes from the bits that follow the 13-bit opcode.
    op1 = readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    return newResult(new mul_r8(op1));
  }
}
