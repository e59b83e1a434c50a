/*
 * Decodes an 8-bit image into a popA operation with no operands. The pattern and mask screen the
 * image, decode matches the full byte, and any mismatch returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.popA;

public final class DecoderPopA extends DecoderItem {
  private static DecoderPopA instance = null;

  public static DecoderPopA get() {
    if (null == instance) {
      instance = new DecoderPopA();
    }
    return instance;
  }

  private DecoderPopA() {
    // Every mask bit is one, so exactly one 8-bit image is accepted.
    super(8, true,
      "01100001",
      "11111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // This repeats the whole pattern because there are no operand fields to read after it.
    if (!matchNextOpc(image, BitVector.valueOf("01100001", 2, 8))) {
      return null;
    }

    return newResult(new popA());
  }
}
