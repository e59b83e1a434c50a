/*
 * Decodes a 16-bit image into a c_sw operation with two X operands and a seven-bit offset. get
 * hands out one shared instance. decode first tests the fixed bits, rewinds the read position,
 * then walks the fields from bit 15 down to bit 0, checking constant bits and reading operand
 * fields in order. Any mismatch returns null, so the caller can try another decoder.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_sw;

public final class DecoderC_sw extends DecoderItem {
  private static DecoderC_sw instance = null;

  public static DecoderC_sw get() {
    if (null == instance) {
      instance = new DecoderC_sw();
    }
    return instance;
  }

  private DecoderC_sw() {
    super(
        16,
        true,
        "1100000000000000",
        "1110000000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rs2 = null;
    X rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
      return null;
    }

    // Offset bits 5..3 come from image bits 12..10, bit 2 from image bit 6 and bit 6 from image
    // bit 5; bits 1 and 0 are never written. For example, 101 here, then 1 and 0, give 40 + 4 =
    // 44.
    offset = new Immediate(Type.CARD(7));
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access()
        );

    // Each 3-bit register field names x8-x15, so 8 is added to it.
    rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    offset.access().bitField(2, 2).store(
        readNextImmediate(image, Type.CARD(1)).access()
        );

    offset.access().bitField(6, 6).store(
        readNextImmediate(image, Type.CARD(1)).access()
        );

    // Same +8 mapping as rs1, so a field of 011 gives 11.
    rs2 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    return newResult(new c_sw(rs2, rs1, offset));
  }
}
