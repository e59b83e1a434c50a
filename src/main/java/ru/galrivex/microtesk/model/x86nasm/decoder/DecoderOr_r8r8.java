/*
 * Decodes a 16-bit image into an or_r8r8 operation. The pattern and mask screen the image first.
 * Decode then matches a 10-bit opcode and reads two 8-bit register fields, first and second
 * operand in image order. Null means the image does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.or_r8r8;

public final class DecoderOr_r8r8 extends DecoderItem {
  private static DecoderOr_r8r8 instance = null;

  public static DecoderOr_r8r8 get() {
    if (null == instance) {
      instance = new DecoderOr_r8r8();
    }
    return instance;
  }

  private DecoderOr_r8r8() {
    // Ten ones in the mask leave six bits for the two register fields. The pattern differs from
    // mov_r8r8 only at bit 0, so that bit must stay masked.
    super(16, true,
      "0000101011000000",
      "1111111111000000");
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
    R8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000101011", 2, 10))) {
      return null;
    }

    op1 = readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    // The second register read continues from where op1 stopped.
    op2 = readNextPrimitive(image, DecoderR8.get());
    if (null == op2) {
      return null;
    }

    return newResult(new or_r8r8(op1, op2));
  }
}
