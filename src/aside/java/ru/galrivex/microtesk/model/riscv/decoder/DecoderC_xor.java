/*
 * Decodes a 16-bit image into c_xor on two X operands built from three-bit fields. After the
 * fixed-bit test and position reset, decode checks the top six bits, reads rd, checks the two-bit
 * 01 selector, reads rs2 and checks the final 01. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_xor;

public final class DecoderC_xor extends DecoderItem {
  private static DecoderC_xor instance = null;

  public static DecoderC_xor get() {
    if (null == instance) {
      instance = new DecoderC_xor();
    }
    return instance;
  }

  private DecoderC_xor() {
    super(
        16,
        true,
        "1000110000100001",
        "1111110001100011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("100011", 2, 6))) {
      return null;
    }

    // Each 3-bit register field names x8-x15, so 8 is added to it.
    rd = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    // Bits 6..5 must be 01, and the constructor's pattern strings hold the same value there.
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    // rs2 uses the same +8 mapping as rd, so field 111 gives 7 + 8 = 15.
    rs2 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_xor(rd, rs2));
  }
}
