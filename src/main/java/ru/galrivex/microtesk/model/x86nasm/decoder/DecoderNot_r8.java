/*
 * Decodes a 16-bit image into a not_r8 operation. It screens the image with the pattern and mask,
 * matches a 13-bit opcode and reads one 8-bit register; null means the image does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.not_r8;

public final class DecoderNot_r8 extends DecoderItem {
  private static DecoderNot_r8 instance = null;

  public static DecoderNot_r8 get() {
    if (null == instance) {
      instance = new DecoderNot_r8();
    }
    return instance;
  }

  private DecoderNot_r8() {
    // The mask fixes 13 bits and leaves three for the register. The pattern differs from neg_r8
    // only at bit 12, the last masked bit.
    super(16, true,
      "1111011011010000",
      "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the position on this shared instance before the opcode match.
    resetPosition();

    R8 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011011010", 2, 13))) {
      return null;
    }

    // The register field follows the opcode directly.
    op1 = readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    return newResult(new not_r8(op1));
  }
}
