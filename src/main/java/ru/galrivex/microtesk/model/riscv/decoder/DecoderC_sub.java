/*
 * Decodes a 16-bit image into c_sub with two CX operands, each read from a three-bit field. After
 * the fixed-bit test and position reset, decode checks bits 15..10 for 100011, reads rd from bits
 * 9..7, checks bits 6..5 for 00, reads rs2 from bits 4..2 and checks the low bits for 01. Any
 * mismatch or null operand returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_sub;

public final class DecoderC_sub extends DecoderItem {
  private static DecoderC_sub instance = null;

  public static DecoderC_sub get() {
    if (null == instance) {
      instance = new DecoderC_sub();
    }
    return instance;
  }

  private DecoderC_sub() {
    super(
        16,
        true,
        "1000110000000001",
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

    // 00 here selects c_sub, while c_or uses 10 and c_xor uses 01 at these bits.
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    rs2 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_sub(rd, rs2));
  }
}
