/*
 * Turns a 16-bit word into a c_addi16sp operation. It first runs a prefilter on fixed bits, then
 * walks the fields from bit 15 down. The walk checks opcode bits, passes a register field through
 * DecoderX and gathers a signed 10-bit immediate. Any mismatch yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_addi16sp;

public final class DecoderC_addi16sp extends DecoderItem {
  private static DecoderC_addi16sp instance = null;

  static public DecoderC_addi16sp get() {
    if (null == instance) {
      instance = new DecoderC_addi16sp();
    }

    return instance;
  }

  private DecoderC_addi16sp() {
    super(16, true, "0110000100000001", "1110111110000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    // The shared instance keeps the read position, so each decode rewinds it before reading the
    // first field.
    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    Immediate nzimm = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) { return null; }
    nzimm = new Immediate(Type.INT(10));
    nzimm.access().bitField(9, 9).store(readNextImmediate(image, Type.INT(1)).access());
    final X x = readNextPrimitive(image, DecoderX.get());
    if (null == x) { return null; }
    // Bits 6..2 fill immediate bits 4, 6, 8:7 and 5. For example, bit 12 = 1 and bits 6..2 = 10110
    // give 1110010000, which is -112, assuming the unwritten bits 3..0 are zero.
    nzimm.access().bitField(4, 4).store(readNextImmediate(image, Type.INT(1)).access());
    nzimm.access().bitField(6, 6).store(readNextImmediate(image, Type.INT(1)).access());
    nzimm.access().bitField(8, 7).store(readNextImmediate(image, Type.INT(2)).access());
    nzimm.access().bitField(5, 5).store(readNextImmediate(image, Type.INT(1)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }

    return this.newResult(new c_addi16sp(nzimm));
  }
}
