/*
 * Turns a 16-bit image with a fixed ten-bit opcode into an xchg_r8r8 operation over two R8
 * registers. decode works on a shared instance: it resets the read position, matches the opcode
 * field, then reads dst and src in that order, giving null at the first failure.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.xchg_r8r8;

public final class DecoderXchg_r8r8 extends DecoderItem {
  private static DecoderXchg_r8r8 instance = null;

  public static DecoderXchg_r8r8 get() {
    if (null == instance) {
      instance = new DecoderXchg_r8r8();
    }
    return instance;
  }

  private DecoderXchg_r8r8() {
    super(16, true, "1000011011000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // This check comes before resetPosition, so a rejected image leaves the read position as it
    // was.
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R8 dst = null;
    R8 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000011011", 2, 10))) {
      return null;
    }

    dst = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == dst) {
      return null;
    }

    src = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == src) {
      return null;
    }

    return newResult(new xchg_r8r8(dst, src));
  }
}
