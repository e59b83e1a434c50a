/*
 * Decodes a 16-bit word as c_fldsp, with a full floating-point register read through DecoderF and
 * an unsigned 9-bit offset. From bit 15 down, the 001 prefix is followed by the offset's bit 5,
 * the register, offset bits 4..3 and offset bits 8..6, then the 10 suffix.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_fldsp;

public final class DecoderC_fldsp extends DecoderItem {
  private static DecoderC_fldsp instance = null;

  static public DecoderC_fldsp get() {
    if (null == instance) {
      instance = new DecoderC_fldsp();
    }

    return instance;
  }

  private DecoderC_fldsp() {
    super(16, true, "0010000000000010", "1110000000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    F rd = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) { return null; }
    offset = new Immediate(Type.CARD(9));
    // Bits 2..0 of the offset are never written. For example, bit 12 = 1, bits 6..5 = 01 and bits
    // 4..2 = 011 give 011101000, or 232, if those bits start at zero.
    offset.access().bitField(5, 5).store(readNextImmediate(image, Type.CARD(1)).access());
    rd = readNextPrimitive(image, DecoderF.get());
    if (null == rd) { return null; }
    offset.access().bitField(4, 3).store(readNextImmediate(image, Type.CARD(2)).access());
    offset.access().bitField(8, 6).store(readNextImmediate(image, Type.CARD(3)).access());
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) { return null; }

    return this.newResult(new c_fldsp(rd, offset));
  }
}
