/*
 * Decodes a 16-bit image into a c_fsw operation, or returns null if it does not match. decode
 * first tests the whole image against the pattern and mask. It then resets a read cursor that is
 * kept in the single instance from get, so every call shares it. Fields are read from the top
 * down: opcode 111, offset bits 3..1, rs1, offset bit 0, offset bit 4, rs2, and finally 00.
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
import ru.galrivex.microtesk.model.riscv.op.c_fsw;

public final class DecoderC_fsw extends DecoderItem {
  private static DecoderC_fsw instance = null;

  public static DecoderC_fsw get() {
    if (null == instance) {
      instance = new DecoderC_fsw();
    }
    return instance;
  }

  private DecoderC_fsw() {
    // Same layout as DecoderC_flw, except bits 15..13 must be 111 instead of 011.
    super(16, true, "1110000000000000", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    F rs2 = null;
    X rs1 = null;
    Immediate offset = null;

    // The mask has already checked these bits, but this call still has to run to move the cursor
    // past them.
    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    // The three reads set all five bits, so the result never depends on the Immediate's starting
    // contents.
    offset = new Immediate(Type.CARD(5));
    // Fields scatter into the 5-bit offset as bits 3..1, 0 and 4: reads 010, 0, 1 give 10100, i.e.
    // 20.
    offset.access().bitField(3, 1).store(
        readNextImmediate(image, Type.CARD(3)).access());
    // Each 3-bit register field names x8-x15 or f8-f15, so 8 is added to it.
    rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
    offset.access().bitField(0, 0).store(
        readNextImmediate(image, Type.CARD(1))
            .access());
    offset.access().bitField(4, 4).store(
        readNextImmediate(image, Type.CARD(1))
            .access());
    // Field 011 gives register 8 + 3 = 11. The largest sum, 7 + 8 = 15, still fits in CARD(5).
    rs2 = new F(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    // rs1 is read before rs2, but the constructor takes rs2 first.
    return newResult(new c_fsw(rs2, rs1, offset));
  }

}
