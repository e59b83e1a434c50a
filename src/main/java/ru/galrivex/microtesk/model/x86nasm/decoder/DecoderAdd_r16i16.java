/*
 * Decodes a 32-bit add_r16i16 image. It first matches the 13-bit prefix, then reads an R16
 * followed by an IMM16 from the remaining 19 bits and wraps them in a new add_r16i16. A null at
 * any step ends decoding, and the single instance from get() is reused.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.add_r16i16;

public final class DecoderAdd_r16i16 extends DecoderItem {
  private static DecoderAdd_r16i16 instance = null;

  public static DecoderAdd_r16i16 get() {
    if (null == instance) {
      instance = new DecoderAdd_r16i16();
    }
    return instance;
  }

  private DecoderAdd_r16i16() {
    super(32, true,
      "10000001110000000000000000000000",
      "11111111111110000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R16 op1 = null;
    IMM16 op2 = null;

    // The last three prefix bits, 000, set add apart from the adc (010), sbb (011), sub (101), xor
    // (110) and cmp (111) r16i16 prefixes.
    if (!matchNextOpc(image, BitVector.valueOf("1000000111000", 2, 13))) {
      return null;
    }

    op1 = readNextPrimitive(image, DecoderR16.get());
    if (null == op1) {
      return null;
    }

    op2 = readNextPrimitive(image, DecoderIMM16.get());
    if (null == op2) {
      return null;
    }

    return newResult(new add_r16i16(op1, op2));
  }
}
