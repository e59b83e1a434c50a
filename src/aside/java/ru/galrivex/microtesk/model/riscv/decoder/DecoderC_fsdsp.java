/*
 * Turns a 16-bit image into a c_fsdsp op with an F source and a 9-bit unsigned offset, or returns
 * null on any mismatch. decode resets the read position of the shared instance from get(). It then
 * reads opcode 101, offset bits 5..3, offset bits 8..6, rs2 through DecoderF, and opcode 10, in
 * that order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_fsdsp;

public final class DecoderC_fsdsp extends DecoderItem {
  private static DecoderC_fsdsp instance = null;

  public static DecoderC_fsdsp get() {
    if (null == instance) {
      instance = new DecoderC_fsdsp();
    }
    return instance;
  }

  private DecoderC_fsdsp() {
    super(16, true, "1010000000000010", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    F rs2 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }

    // The two 3-bit reads fill bits 5..3 and then 8..6. Fields 010 and 001 leave 001010 in bits
    // 8..3.
    offset = new Immediate(Type.CARD(9));
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access());
    offset.access().bitField(8, 6).store(
        readNextImmediate(image, Type.CARD(3))
            .access());
    // A null from DecoderF ends decoding before the trailing opcode is checked.
    rs2 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs2) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_fsdsp(rs2, offset));
  }

}
