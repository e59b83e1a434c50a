/*
 * Turns a 16-bit image into a c_jalr op with one X register, or returns null. decode checks the
 * pattern and resets the read position. It then reads opcode 1001, the register through DecoderX
 * and a fixed 7-bit tail 0000010.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_jalr;

public final class DecoderC_jalr extends DecoderItem {
  private static DecoderC_jalr instance = null;

  public static DecoderC_jalr get() {
    if (null == instance) {
      instance = new DecoderC_jalr();
    }
    return instance;
  }

  private DecoderC_jalr() {
    // The mask covers the first four and last seven positions, so only the five register bits
    // between them may vary.
    super(16, true, "1001000000000010", "1111000001111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) {
      return null;
    }

    // If DecoderX returns null, the tail is never checked.
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0000010", 2, 7))) {
      return null;
    }

    return newResult(new c_jalr(rs1));
  }

}
