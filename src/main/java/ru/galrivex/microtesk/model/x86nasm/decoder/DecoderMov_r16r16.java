/*
 * Decodes a 16-bit image into a mov_r16r16 operation. After the pattern and mask screen the image,
 * decode matches a 10-bit opcode and then reads the destination register and the source register
 * in image order. A null from any step means the image does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.mov_r16r16;

public final class DecoderMov_r16r16 extends DecoderItem {
  private static DecoderMov_r16r16 instance = null;

  public static DecoderMov_r16r16 get() {
    if (null == instance) {
      instance = new DecoderMov_r16r16();
    }
    return instance;
  }

  private DecoderMov_r16r16() {
    // Ten ones in the mask fix the opcode, and the six trailing zeros leave room for the two
    // register fields. The pattern differs from the r8r8 mov pattern only at bit index 7.
    super(16, true,
      "1000101111000000",
      "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Each decode starts from a rewound position, because the instance and its position are
    // shared.
    resetPosition();

    R16 dst = null;
    R16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000101111", 2, 10))) {
      return null;
    }
    // The destination is read first, so swapping these two reads would swap the operands in the
    // result.
    dst = readNextPrimitive(image, DecoderR16.get());
    if (null == dst) {
      return null;
    }
    src = readNextPrimitive(image, DecoderR16.get());
    if (null == src) {
      return null;
    }

    return newResult(new mov_r16r16(dst, src));
  }
}
