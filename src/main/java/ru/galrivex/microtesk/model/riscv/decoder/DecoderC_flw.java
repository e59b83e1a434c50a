/*
 * Decodes a 16-bit word as c_flw into a CF destination, a CX base register and an unsigned 5-bit
 * offset. The walk from bit 15 checks 011, then takes three offset bits, rs1, two more single
 * offset bits, rd and finally 00. A failure at any step returns null without building a result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CF;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_flw;

public final class DecoderC_flw extends DecoderItem {
  private static DecoderC_flw instance = null;

  static public DecoderC_flw get() {
    if (null == instance) {
      instance = new DecoderC_flw();
    }

    return instance;
  }

  private DecoderC_flw() {
    super(16, true, "0110000000000000", "1110000000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CF rd = null;
    CX rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) { return null; }
    offset = new Immediate(Type.CARD(5));
    // Word bits 12..10 fill offset bits 3..1, bit 6 fills bit 0 and bit 5 fills bit 4, so all five
    // bits are written. For example, 110, 1 and 1 give 11101, or 29.
    offset.access().bitField(3, 1).store(readNextImmediate(image, Type.CARD(3)).access());
    rs1 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs1) { return null; }
    offset.access().bitField(0, 0).store(readNextImmediate(image, Type.CARD(1)).access());
    offset.access().bitField(4, 4).store(readNextImmediate(image, Type.CARD(1)).access());
    rd = readNextPrimitive(image, DecoderCF.get());
    if (null == rd) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) { return null; }

    return this.newResult(new c_flw(rd, rs1, offset));
  }
}
