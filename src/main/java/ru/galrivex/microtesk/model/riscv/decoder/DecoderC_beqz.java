/*
 * Decodes a 16-bit word as c_beqz in two passes. The first pass walks from bit 15 down, checking
 * the 110 and 01 constants, reading a CX register and gathering scattered bits into an unsigned
 * 8-bit offset. The second pass rereads those eight bits through DecoderC_BRANCH_OFFSET_M2, whose
 * result becomes the offset operand.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_beqz;

public final class DecoderC_beqz extends DecoderItem {
  private static DecoderC_beqz instance = null;

  static public DecoderC_beqz get() {
    if (null == instance) {
      instance = new DecoderC_beqz();
    }

    return instance;
  }

  private DecoderC_beqz() {
    super(16, true, "1100000000000001", "1110000000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CX rs1 = null;
    IsaPrimitive offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) { return null; }
    offset = new Immediate(Type.CARD(8));
    // Bits 12, 11:10, 6:5, 4:3 and 2 fill offset bits 7, 3:2, 6:5, 1:0 and 4. For example, 1, 01,
    // 10, 11 and 0 give 11000111, or 199.
    offset.access().bitField(7, 7).store(readNextImmediate(image, Type.CARD(1)).access());
    offset.access().bitField(3, 2).store(readNextImmediate(image, Type.CARD(2)).access());
    rs1 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs1) { return null; }
    offset.access().bitField(6, 5).store(readNextImmediate(image, Type.CARD(2)).access());
    offset.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access());
    offset.access().bitField(4, 4).store(readNextImmediate(image, Type.CARD(1)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }
    // The position still points past the 16-bit word; without this rewind the second read would
    // start beyond the end of the 8-bit vector.
    resetPosition();
    offset = readNextPrimitive(offset.access().load().getRawData(), DecoderC_BRANCH_OFFSET_M2.get());
    if (null == offset) { return null; }

    return this.newResult(new c_beqz(rs1, offset));
  }
}
