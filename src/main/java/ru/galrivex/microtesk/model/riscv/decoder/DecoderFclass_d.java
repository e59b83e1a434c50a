/*
 * Decodes a 32-bit word into an fclass_d operation with an X destination and an F source, so it
 * uses both DecoderX and DecoderF. There is no rs2 here; that 5-bit span must instead equal 00000.
 * decode checks the fixed parts one after another and reads rs1 and rd between them, returning
 * null on the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fclass_d;

public final class DecoderFclass_d extends DecoderItem {

  private static DecoderFclass_d instance = null;

  public static DecoderFclass_d get() {
    if (null == instance) {
      instance = new DecoderFclass_d();
    }

    return instance;
  }

  private DecoderFclass_d() {
    // The mask fixes the first 12 bits (1110001 then 00000), the 3-bit field 001 and the last 7
    // bits 1010011. Only the two 5-bit register spans stay free.
    super(32, true, "11100010000000000001000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    X rd;
    F rs1;

    rd = null;
    rs1 = null;
    if (!matchNextOpc(ib, BitVector.valueOf("1110001", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    // rs1 is parsed as an F register, but rd below is parsed as an X register, so each field uses
    // its own primitive decoder.
    rs1 = (F) readNextPrimitive(ib, DecoderF.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fclass_d(rd, rs1));
  }
}
