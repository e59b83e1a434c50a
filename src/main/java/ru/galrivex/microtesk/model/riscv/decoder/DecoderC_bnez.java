/*
 * Decodes a 16-bit word as c_bnez, using the c_beqz layout but with a 111 prefix. A first pass
 * checks constants, reads the CX register and assembles an unsigned 8-bit offset from scattered
 * bits. A second pass feeds those raw bits to DecoderC_BRANCH_OFFSET_M2, whose result replaces the
 * Immediate as the operand.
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
import ru.galrivex.microtesk.model.riscv.op.c_bnez;

public final class DecoderC_bnez extends DecoderItem {
  private static DecoderC_bnez instance = null;

  static public DecoderC_bnez get() {
    if (null == instance) {
      instance = new DecoderC_bnez();
    }

    return instance;
  }

  private DecoderC_bnez() {
    super(16, true, "1110000000000001", "1110000000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CX rs1 = null;
    IsaPrimitive offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3))) { return null; }
    offset = new Immediate(Type.CARD(8));
    // Bits 12, 11:10, 6:5, 4:3 and 2 go to offset bits 7, 3:2, 6:5, 1:0 and 4. For example, 0, 10,
    // 01, 00 and 1 give 00111000, or 56.
    offset.access().bitField(7, 7).store(readNextImmediate(image, Type.CARD(1)).access());
    offset.access().bitField(3, 2).store(readNextImmediate(image, Type.CARD(2)).access());
    rs1 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs1) { return null; }
    offset.access().bitField(6, 5).store(readNextImmediate(image, Type.CARD(2)).access());
    offset.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access());
    offset.access().bitField(4, 4).store(readNextImmediate(image, Type.CARD(1)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }
    // Rewinding is needed because the next read is on the 8-bit offset vector, which must be read
    // from its start, not from where the word walk ended.
    resetPosition();
    offset = readNextPrimitive(offset.access().load().getRawData(), DecoderC_BRANCH_OFFSET_M2.get());
    if (null == offset) { return null; }

    return this.newResult(new c_bnez(rs1, offset));
  }
}
