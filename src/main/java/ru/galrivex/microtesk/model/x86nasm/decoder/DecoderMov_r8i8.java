/*
 * Decodes a 24-bit image into a mov_r8i8 operation. The constructor's pattern and mask screen the
 * image first. Decode then matches two five-bit opcode fragments, reads the register fields
 * between and after them, and finally reads an 8-bit immediate. Any null on the way means the
 * image does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.mov_r8i8;

public final class DecoderMov_r8i8 extends DecoderItem {
  private static DecoderMov_r8i8 instance = null;

  public static DecoderMov_r8i8 get() {
    if (null == instance) {
      instance = new DecoderMov_r8i8();
    }
    return instance;
  }

  private DecoderMov_r8i8() {
    // The mask has ones at bits 0-4 and 8-12, which fix "10110" and "11001". That leaves bits 5-7
    // and the last 11 bits for the operands. The first fragment differs from the 16-bit mov
    // pattern only at bit 4.
    super(24, true,
      "101100001100100000000000",
      "111110001111100000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Cuts the image to the first getMaxImageSize() bits, so longer input does not affect the
    // reads.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R8 dst = null;
    IMM8 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("10110", 2, 5))) {
      return null;
    }
    dst = readNextPrimitive(image, DecoderR8.get());
    if (null == dst) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) {
      return null;
    }
    dst = readNextPrimitive(image, DecoderR8.get());
    if (null == dst) {
      return null;
    }
    // The immediate is read last because it sits at the end of the 24-bit image.
    src = readNextPrimitive(image, DecoderIMM8.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r8i8(dst, src));
  }
}
