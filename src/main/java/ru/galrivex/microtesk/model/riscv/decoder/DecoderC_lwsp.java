/*
 * Decodes a 16-bit image into c_lwsp with an X operand and an eight-bit offset. decode tests the
 * fixed bits, rewinds, then reads from bit 15 down, filling the offset in three pieces around the
 * register field. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_lwsp;

public final class DecoderC_lwsp extends DecoderItem {
  private static DecoderC_lwsp instance = null;

  public static DecoderC_lwsp get() {
    if (null == instance) {
      instance = new DecoderC_lwsp();
    }
    return instance;
  }

  private DecoderC_lwsp() {
    super(
        16,
        true,
        "0100000000000010",
        "1110000000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    // Offset bit 5 is image bit 12, bits 4..2 are image bits 6..4 and bits 7..6 are image bits
    // 3..2; bits 1..0 stay unwritten. For example, 1, 011 and 01 give 32 + 12 + 64 = 108.
    offset = new Immediate(Type.CARD(8));
    offset.access().bitField(5, 5).store(
        readNextImmediate(image, Type.CARD(1)).access()
        );

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    offset.access().bitField(4, 2).store(
        readNextImmediate(image, Type.CARD(3)).access()
        );

    offset.access().bitField(7, 6).store(
        readNextImmediate(image, Type.CARD(2)).access()
        );

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_lwsp(rd, offset));
  }
}
