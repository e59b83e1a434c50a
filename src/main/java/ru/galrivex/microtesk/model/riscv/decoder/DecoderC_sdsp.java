/*
 * Decodes a 16-bit image into c_sdsp with one X operand and a nine-bit offset. After the fixed-bit
 * test and position reset, decode checks bits 15..13, fills the offset, reads rs2 through DecoderX
 * and checks bits 1..0. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_sdsp;

public final class DecoderC_sdsp extends DecoderItem {
  private static DecoderC_sdsp instance = null;

  public static DecoderC_sdsp get() {
    if (null == instance) {
      instance = new DecoderC_sdsp();
    }
    return instance;
  }

  private DecoderC_sdsp() {
    super(
        16,
        true,
        "1110000000000010",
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

    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    // Nine bits are needed because the upper piece lands at bits 8..6. Bits 5..3 are image bits
    // 12..10 and bits 8..6 are image bits 9..7; for example, 001 and 001 give 8 + 64 = 72.
    offset = new Immediate(Type.CARD(9));
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access()
        );

    offset.access().bitField(8, 6).store(
        readNextImmediate(image, Type.CARD(3)).access()
        );

    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_sdsp(rs2, offset));
  }
}
