/*
 * Decodes a 16-bit word as c_addiw. After the 001 prefix it reads the immediate's top bit, then a
 * full register through DecoderX, then the low five immediate bits and the 01 suffix. A rejected
 * prefilter, prefix, register or suffix makes decode return null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_addiw;

public final class DecoderC_addiw extends DecoderItem {
  private static DecoderC_addiw instance = null;

  static public DecoderC_addiw get() {
    if (null == instance) {
      instance = new DecoderC_addiw();
    }

    return instance;
  }

  /**
   * The second string marks bits 15..13 and 1..0, the same positions the 001 and 01 matches check
   * below.
   */
  private DecoderC_addiw() {
    super(16, true, "0010000000000001", "1110000000000011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    X rd = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) { return null; }
    imm = new Immediate(Type.INT(6));
    // Word bit 12 is bit 5, the sign bit of the 6-bit INT value. With bits 6..2 = 11110 it gives
    // 111110, which is -2.
    imm.access().bitField(5, 5).store(readNextImmediate(image, Type.INT(1)).access());
    rd = readNextPrimitive(image, DecoderX.get());
    if (null == rd) { return null; }
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.INT(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }

    return this.newResult(new c_addiw(rd, imm));
  }
}
