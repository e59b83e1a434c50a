/*
 * Turns a 16-bit image into a c_fsd op with an F source, an X base and an 8-bit unsigned offset,
 * or returns null when either fixed field differs. After the pattern check and a reset of the read
 * position, decode reads opcode 101, offset bits 5..3, the 3-bit rs1 field, offset bits 7..6, the
 * 3-bit rs2 field and opcode 00. Together these cover all 16 bits, so the two register reads must
 * stay in this order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_fsd;

public final class DecoderC_fsd extends DecoderItem {
  private static DecoderC_fsd instance = null;

  public static DecoderC_fsd get() {
    if (null == instance) {
      instance = new DecoderC_fsd();
    }
    return instance;
  }

  private DecoderC_fsd() {
    // The mask fixes only the first three and last two positions, which matches the two
    // matchNextOpc checks.
    super(16, true, "1010000000000000", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    F rs2 = null;
    X rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }

    // Only bits 7..3 are filled by the reads below. Fields 110 and then 01 put 01 in bits 7..6 and
    // 110 in bits 5..3.
    offset = new Immediate(Type.CARD(8));
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access());
    // Each 3-bit register field names x8-x15 or f8-f15, so 8 is added to it.
    rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
    offset.access().bitField(7, 6).store(
        readNextImmediate(image, Type.CARD(2))
            .access());
    rs2 = new F(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    return newResult(new c_fsd(rs2, rs1, offset));
  }

}
