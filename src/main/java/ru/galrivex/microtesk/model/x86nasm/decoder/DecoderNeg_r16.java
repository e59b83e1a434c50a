/*
 * Decodes a 16-bit image into a neg_r16 operation. It screens the image with the pattern and mask,
 * matches a 13-bit opcode and reads one 16-bit register; any failed step returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.neg_r16;

public final class DecoderNeg_r16 extends DecoderItem {
  private static DecoderNeg_r16 instance = null;

  public static DecoderNeg_r16 get() {
    if (null == instance) {
      instance = new DecoderNeg_r16();
    }
    return instance;
  }

  private DecoderNeg_r16() {
    // The mask fixes 13 bits and leaves three for the register. The pattern differs from neg_r8
    // only at bit 7 and from mul_r16 at bits 10-12.
    super(16, true,
      "1111011111011000",
      "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the position kept on this shared instance before matching.
    resetPosition();

    R16 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011111011", 2, 13))) {
      return null;
    }

    // The register field takes the last three bits of the image.
    op1 = readNextPrimitive(image, DecoderR16.get());
    if (null == op1) {
      return null;
    }

    return newResult(new neg_r16(op1));
  }
}
