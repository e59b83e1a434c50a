/*
 * Decodes a 16-bit image into a mul_r16 operation. It screens the image with the pattern and mask,
 * matches a 13-bit opcode and reads one 16-bit register operand; a failure returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.mul_r16;

public final class DecoderMul_r16 extends DecoderItem {
  private static DecoderMul_r16 instance = null;

  public static DecoderMul_r16 get() {
    if (null == instance) {
      instance = new DecoderMul_r16();
    }
    return instance;
  }

  private DecoderMul_r16() {
    // Thirteen ones in the mask leave three bits for the register. The pattern differs from mul_r8
    // only at bit index 7 and from neg_r16 at bits 10-12.
    super(16, true,
      "1111011111100000",
      "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the shared read position so the 13-bit match starts at bit 0.
    resetPosition();

    R16 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011111100", 2, 13))) {
      return null;
    }

    // The register is read from the three bits left after the opcode.
    op1 = readNextPrimitive(image, DecoderR16.get());
    if (null == op1) {
      return null;
    }

    return newResult(new mul_r16(op1));
  }
}
