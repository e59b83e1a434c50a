/*
 * Decodes a 16-bit image with a fixed ten-bit opcode into an xchg_r16r16 operation over two R16
 * registers. The single shared instance resets its read position, checks the opcode field, then
 * reads dst and src in turn, returning null if any step does not match.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.xchg_r16r16;

public final class DecoderXchg_r16r16 extends DecoderItem {
  private static DecoderXchg_r16r16 instance = null;

  public static DecoderXchg_r16r16 get() {
    if (null == instance) {
      instance = new DecoderXchg_r16r16();
    }
    return instance;
  }

  private DecoderXchg_r16r16() {
    super(16, true, "1000011111000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 dst = null;
    R16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000011111", 2, 10))) {
      return null;
    }

    // dst is read before src, and this order decides which image field becomes which argument of
    // xchg_r16r16.
    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) {
      return null;
    }

    src = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == src) {
      return null;
    }

    return newResult(new xchg_r16r16(dst, src));
  }
}
