/*
 * Turns a 16-bit image into a c_ldsp op with an X destination and a 9-bit unsigned offset, or
 * returns null. decode checks the pattern and resets the shared read position. It then reads
 * opcode 011, offset bit 5, rd through DecoderX, offset bits 4..3, offset bits 8..6, and opcode
 * 10.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_ldsp;

public final class DecoderC_ldsp extends DecoderItem {
  private static DecoderC_ldsp instance = null;

  public static DecoderC_ldsp get() {
    if (null == instance) {
      instance = new DecoderC_ldsp();
    }
    return instance;
  }

  private DecoderC_ldsp() {
    super(16, true, "0110000000000010", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rd = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    // The reads fill bits 8..3 in the order 5, 4..3, 8..6. Fields 1, 01 and 100 leave 100101 in
    // bits 8..3.
    offset = new Immediate(Type.CARD(9));
    offset.access().bitField(5, 5).store(
        readNextImmediate(image, Type.CARD(1)).access());
    // A register that DecoderX rejects makes the whole decode return null.
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    offset.access().bitField(4, 3).store(
        readNextImmediate(image, Type.CARD(2)).access());
    offset.access().bitField(8, 6).store(
        readNextImmediate(image, Type.CARD(3))
            .access());

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_ldsp(rd, offset));
  }

}
