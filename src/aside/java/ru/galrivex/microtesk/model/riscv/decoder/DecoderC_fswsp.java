/*
 * Turns a 16-bit image into a c_fswsp op with an F source and a 6-bit unsigned offset, or returns
 * null. decode checks the pattern, resets the shared read position, and then consumes opcode 111,
 * offset bits 3..0, offset bits 5..4, rs2 through DecoderF, and opcode 10.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_fswsp;

public final class DecoderC_fswsp extends DecoderItem {
  private static DecoderC_fswsp instance = null;

  public static DecoderC_fswsp get() {
    if (null == instance) {
      instance = new DecoderC_fswsp();
    }
    return instance;
  }

  private DecoderC_fswsp() {
    super(16, true, "1110000000000010", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    F rs2 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    // The two reads fill the whole offset, low part first. A 4-bit field 1001 followed by 10 gives
    // 101001, which is 41.
    offset = new Immediate(Type.CARD(6));
    offset.access().bitField(3, 0).store(
        readNextImmediate(image, Type.CARD(4)).access());
    offset.access().bitField(5, 4).store(
        readNextImmediate(image, Type.CARD(2))
            .access());
    // If DecoderF rejects its bits, decode returns null without checking the final opcode.
    rs2 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs2) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_fswsp(rs2, offset));
  }

}
