/*
 * Decodes a 16-bit word as c_fld with a compact floating-point destination CF, a compact base
 * register CX and an unsigned 8-bit offset. Fields are read from bit 15 down: 001, three offset
 * bits, rs1, two offset bits, rd and 00. Any failed step returns null.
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
import ru.galrivex.microtesk.model.riscv.op.c_fld;

public final class DecoderC_fld extends DecoderItem {
  private static DecoderC_fld instance = null;

  static public DecoderC_fld get() {
    if (null == instance) {
      instance = new DecoderC_fld();
    }

    return instance;
  }

  private DecoderC_fld() {
    super(16, true, "0010000000000000", "1110000000000011");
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

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) { return null; }
    offset = new Immediate(Type.CARD(8));
    // Word bits 12..10 become offset bits 5..3, and bits 6..5 become 7..6. Bits 2..0 are not
    // written, so for example 101 and 11 give 11101000, or 232, if those bits start at zero.
    offset.access().bitField(5, 3).store(readNextImmediate(image, Type.CARD(3)).access());
    rs1 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs1) { return null; }
    offset.access().bitField(7, 6).store(readNextImmediate(image, Type.CARD(2)).access());
    rd = readNextPrimitive(image, DecoderCF.get());
    if (null == rd) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) { return null; }

    return this.newResult(new c_fld(rd, rs1, offset));
  }
}
