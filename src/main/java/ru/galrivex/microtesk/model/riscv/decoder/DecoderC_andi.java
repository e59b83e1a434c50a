/*
 * Decodes a 16-bit word as c_andi: the 100 prefix, the sign bit of a 6-bit immediate, a fixed 10
 * field, a compact CX destination, the five low immediate bits and the 01 suffix. Any failed match
 * or null register yields null instead of a result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_andi;

public final class DecoderC_andi extends DecoderItem {
  private static DecoderC_andi instance = null;

  static public DecoderC_andi get() {
    if (null == instance) {
      instance = new DecoderC_andi();
    }

    return instance;
  }

  private DecoderC_andi() {
    super(16, true, "1000100000000001", "1110110000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CX rd = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) { return null; }
    imm = new Immediate(Type.INT(6));
    // Word bit 12 lands in immediate bit 5, so the INT(6) value is signed. For example, bit 12 = 0
    // and bits 6..2 = 00111 give 7, while bit 12 = 1 and 11111 give -1.
    imm.access().bitField(5, 5).store(readNextImmediate(image, Type.INT(1)).access());
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) { return null; }
    rd = readNextPrimitive(image, DecoderCX.get());
    if (null == rd) { return null; }
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.INT(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }

    return this.newResult(new c_andi(rd, imm));
  }
}
