/*
 * Decodes a 16-bit image into c_or with two CX operands, each read by DecoderCX from a three-bit
 * field. After the fixed-bit test and position reset, decode checks bits 15..10, reads rd, checks
 * bits 6..5 for 10, reads rs2 and checks the final 01. Any mismatch or null operand returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_or;

public final class DecoderC_or extends DecoderItem {
  private static DecoderC_or instance = null;

  public static DecoderC_or get() {
    if (null == instance) {
      instance = new DecoderC_or();
    }
    return instance;
  }

  private DecoderC_or() {
    super(
        16,
        true,
        "1000110001000001",
        "1111110001100011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    CX rd = null;
    CX rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("100011", 2, 6))) {
      return null;
    }
    rd = readNextPrimitive(image, DecoderCX.get());
    if (null == rd) {
      return null;
    }

    // This 10 separates c_or from decoders that share the top six bits, such as c_xor with 01 and
    // c_sub with 00.
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }
    rs2 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_or(rd, rs2));
  }
}
