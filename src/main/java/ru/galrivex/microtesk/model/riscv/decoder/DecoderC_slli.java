/*
 * Decodes a 16-bit image into c_slli with an X operand and a six-bit shift amount. decode tests
 * the fixed bits, rewinds, then reads from bit 15 down, returning null on any mismatch. The shift
 * amount is split around the register field, so its two pieces are stored in the order they are
 * read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_slli;

public final class DecoderC_slli extends DecoderItem {
  private static DecoderC_slli instance = null;

  public static DecoderC_slli get() {
    if (null == instance) {
      instance = new DecoderC_slli();
    }
    return instance;
  }

  private DecoderC_slli() {
    super(
        16,
        true,
        "0000000000000010",
        "1110000000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    Immediate shamt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    // Shift bit 5 is image bit 12 and bits 4..0 are image bits 6..2, so the amount spans 0 to 63;
    // for example, 1 and 00011 give 35.
    shamt = new Immediate(Type.CARD(6));
    shamt.access().bitField(5, 5).store(
        readNextImmediate(image, Type.CARD(1)).access()
        );

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    shamt.access().bitField(4, 0).store(
        readNextImmediate(image, Type.CARD(5)).access()
        );

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_slli(rd, shamt));
  }
}
