/*
 * Turns a 16-bit image into a c_flwsp op with an F destination and a 6-bit unsigned offset, or
 * returns null as soon as a fixed field or the register decoder fails. After the pattern check,
 * decode resets the read position on the shared instance from get(). It then consumes, left to
 * right, opcode 011, offset bit 3, rd through DecoderF, offset bits 2..0 and 5..4, and opcode 10.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_flwsp;

public final class DecoderC_flwsp extends DecoderItem {
  private static DecoderC_flwsp instance = null;

  public static DecoderC_flwsp get() {
    if (null == instance) {
      instance = new DecoderC_flwsp();
    }
    return instance;
  }

  private DecoderC_flwsp() {
    // The 16-character pattern and mask fix the first three positions to 011 and the last two to
    // 10.
    super(16, true, "0110000000000010", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    F rd = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    offset = new Immediate(Type.CARD(6));
    offset.access().bitField(3, 3).store(
        readNextImmediate(image, Type.CARD(1)).access());
    // rd sits between offset bit 3 and the other offset pieces. A null from DecoderF means no
    // match.
    rd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rd) {
      return null;
    }
    // The two remaining pieces fill bits 2..0 and then 5..4. With a first bit of 1 and fields 010
    // and 11, the offset is 111010, which is 58.
    offset.access().bitField(2, 0).store(
        readNextImmediate(image, Type.CARD(3))
            .access());
    offset.access().bitField(5, 4).store(
        readNextImmediate(image, Type.CARD(2))
            .access());

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_flwsp(rd, offset));
  }

}
