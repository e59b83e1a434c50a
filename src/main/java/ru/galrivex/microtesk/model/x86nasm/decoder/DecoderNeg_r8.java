/*
 * Decodes a 16-bit image into a neg_r8 operation. It screens the image with the pattern and mask,
 * matches a 13-bit opcode and reads one 8-bit register; any failed step returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.neg_r8;

public final class DecoderNeg_r8 extends DecoderItem {
  private static DecoderNeg_r8 instance = null;

  public static DecoderNeg_r8 get() {
    if (null == instance) {
      instance = new DecoderNeg_r8();
    }
    return instance;
  }

  private DecoderNeg_r8() {
    // Thirteen masked bits leave three for the register. The pattern differs from not_r8 only at
    // bit 12, so all 13 bits are needed to tell the two apart.
    super(16, true,
      "1111011011011000",
      "1111111111111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Resets the shared read position so matching starts at bit 0.
    resetPosition();

    R8 op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1111011011011", 2, 13))) {
      return null;
    }

    // The register is read from the bits after the opcode.
    op1 = readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    return newResult(new neg_r8(op1));
  }
}
