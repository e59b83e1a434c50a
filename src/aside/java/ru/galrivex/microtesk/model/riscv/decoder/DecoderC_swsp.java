/*
 * Decodes a 16-bit image into c_swsp with one X operand and an eight-bit offset. After the
 * fixed-bit test and a position reset, it reads fields from bit 15 down and returns null on any
 * mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_swsp;

public final class DecoderC_swsp extends DecoderItem {
  private static DecoderC_swsp instance = null;

  public static DecoderC_swsp get() {
    if (null == instance) {
      instance = new DecoderC_swsp();
    }
    return instance;
  }

  private DecoderC_swsp() {
    super(
        16,
        true,
        "1100000000000010",
        "1110000000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rs2 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
      return null;
    }

    // Offset bits 5..2 come from image bits 12..9 and bits 7..6 from image bits 8..7; bits 1..0
    // stay unwritten. For example, 0011 then 10 give 12 + 128 = 140.
    offset = new Immediate(Type.CARD(8));
    offset.access().bitField(5, 2).store(
        readNextImmediate(image, Type.CARD(4)).access()
        );

    offset.access().bitField(7, 6).store(
        readNextImmediate(image, Type.CARD(2)).access()
        );

    // DecoderX takes the five bits 6..2 as a whole, and a null from it ends decoding.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_swsp(rs2, offset));
  }
}
