/*
 * Decodes a 16-bit image into a mov_r16rseg operation. After the 10-bit opcode, decode reads the
 * segment register and then the general register. It passes them to the operation as destination
 * first, so the constructor's order is the reverse of the image order. A null from any step means
 * the image does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.model.x86nasm.op.mov_r16rseg;

public final class DecoderMov_r16rseg extends DecoderItem {
  private static DecoderMov_r16rseg instance = null;

  public static DecoderMov_r16rseg get() {
    if (null == instance) {
      instance = new DecoderMov_r16rseg();
    }
    return instance;
  }

  private DecoderMov_r16rseg() {
    // No pattern or mask is passed here, so the encoding appears only in the opcode check in
    // decode.
    super(16, false,
      null,
      null);
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R16 dst = null;
    RSEG16 src = null;

    // The layout is 10 opcode bits, the segment register, and a 3-bit register in the last 3 of
    // the 16 bits.
    if (!matchNextOpc(image, BitVector.valueOf("1000110011", 2, 10))) {
      return null;
    }
    // The source is read before dst because the segment register comes first in the image.
    src = readNextPrimitive(image, DecoderRSEG16.get());
    if (null == src) {
      return null;
    }
    // A null here rejects the image even though the opcode and segment fields matched.
    dst = readNextPrimitive(image, DecoderR16.get());
    if (null == dst) {
      return null;
    }

    return newResult(new mov_r16rseg(dst, src));
  }
}
