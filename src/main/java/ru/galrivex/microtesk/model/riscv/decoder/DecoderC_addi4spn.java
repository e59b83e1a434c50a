/*
 * Decodes a 16-bit word as c_addi4spn, reading from bit 15 down: a fixed 000, then an unsigned
 * 10-bit immediate whose pieces arrive out of order, then a compact CX register and a closing 00.
 * The first failed match or null register makes decode return null instead of a result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_addi4spn;

public final class DecoderC_addi4spn extends DecoderItem {
  private static DecoderC_addi4spn instance = null;

  /**
   * Builds the one instance on first use; later calls return that same object, and the private
   * constructor leaves this as the only way to obtain it.
   */
  static public DecoderC_addi4spn get() {
    if (null == instance) {
      instance = new DecoderC_addi4spn();
    }

    return instance;
  }

  private DecoderC_addi4spn() {
    super(16, true, "0000000000000000", "1110000000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CX rd = null;
    Immediate nzuimm = null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) { return null; }
    nzuimm = new Immediate(Type.CARD(10));
    // Word bits 12:11, 10:7, 6 and 5 map to immediate bits 5:4, 9:6, 2 and 3, and bits 1..0 stay
    // unwritten. For example, 10, 0011, 1 and 0 give 0011100100, or 228 with zero low bits.
    nzuimm.access().bitField(5, 4).store(readNextImmediate(image, Type.CARD(2)).access());
    nzuimm.access().bitField(9, 6).store(readNextImmediate(image, Type.CARD(4)).access());
    nzuimm.access().bitField(2, 2).store(readNextImmediate(image, Type.CARD(1)).access());
    nzuimm.access().bitField(3, 3).store(readNextImmediate(image, Type.CARD(1)).access());
    rd = readNextPrimitive(image, DecoderCX.get());
    if (null == rd) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) { return null; }

    return this.newResult(new c_addi4spn(rd, nzuimm));
  }
}
