/*
 * Decodes a 16-bit image into c_sd with two CX operands and an eight-bit offset. decode tests the
 * fixed bits, rewinds, then reads from bit 15 down: the top bits 111, three offset bits, rs1, two
 * more offset bits, rs2 and the low bits 00. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_sd;

public final class DecoderC_sd extends DecoderItem {
  private static DecoderC_sd instance = null;

  public static DecoderC_sd get() {
    if (null == instance) {
      instance = new DecoderC_sd();
    }
    return instance;
  }

  private DecoderC_sd() {
    super(
        16,
        true,
        "1110000000000000",
        "1110000000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    CX rs2 = null;
    CX rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    // Offset bits 5..3 are image bits 12..10 and bits 7..6 are image bits 6..5; bits 2..0 stay
    // unwritten. For example, 011 and 10 give 24 + 128 = 152.
    offset = new Immediate(Type.CARD(8));
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access()
        );
    rs1 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs1) {
      return null;
    }

    offset.access().bitField(7, 6).store(
        readNextImmediate(image, Type.CARD(2)).access()
        );
    rs2 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    return newResult(new c_sd(rs2, rs1, offset));
  }
}
