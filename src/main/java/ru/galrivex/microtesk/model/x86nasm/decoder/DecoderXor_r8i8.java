/*
 * Decodes a 24-bit xor_r8i8 image. It matches the 13-bit prefix, then reads a register and an
 * 8-bit immediate from the remaining 11 bits and passes them to a new xor_r8i8. Null is returned
 * on the first failed step, and a single lazily built instance is reused.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.xor_r8i8;

public final class DecoderXor_r8i8 extends DecoderItem {
  private static DecoderXor_r8i8 instance = null;

  public static DecoderXor_r8i8 get() {
    if (null == instance) {
      instance = new DecoderXor_r8i8();
    }
    return instance;
  }

  private DecoderXor_r8i8() {
    super(24, true,
      "100000001111000000000000",
      "111111111111100000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R8 op1 = null;
    IMM8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000000011110", 2, 13))) {
      return null;
    }

    // The register is read first because its field follows the prefix directly; the immediate read
    // then continues from where this one ended.
    op1 = readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    op2 = readNextPrimitive(image, DecoderIMM8.get());
    if (null == op2) {
      return null;
    }

    return newResult(new xor_r8i8(op1, op2));
  }
}
