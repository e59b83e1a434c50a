/*
 * Decodes a 16-bit image into a mov_r8r8 operation. The pattern and mask screen the image first.
 * Decode then matches a 10-bit opcode and reads two 8-bit register fields, destination first and
 * then source. Null means the image does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.mov_r8r8;

public final class DecoderMov_r8r8 extends DecoderItem {
  private static DecoderMov_r8r8 instance = null;

  public static DecoderMov_r8r8 get() {
    if (null == instance) {
      instance = new DecoderMov_r8r8();
    }
    return instance;
  }

  private DecoderMov_r8r8() {
    // This pattern differs from the or_r8r8 pattern only at bit 0 and from the 16-bit mov only at
    // bit 7, and the mask covers both bits.
    super(16, true,
      "1000101011000000",
      "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R8 dst = null;
    R8 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000101011", 2, 10))) {
      return null;
    }
    dst = readNextPrimitive(image, DecoderR8.get());
    if (null == dst) {
      return null;
    }
    // The second register read continues from where the destination read stopped.
    src = readNextPrimitive(image, DecoderR8.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r8r8(dst, src));
  }
}
