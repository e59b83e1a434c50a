/*
 * Turns a 32-bit word into an fclass_s operation: rs1 is an F register read with DecoderF, and rd
 * is an X register read with DecoderX. The fixed fields and the order of steps match
 * DecoderFclass_d, with the same 5-bit 00000 field in place of a second source. Each check that
 * fails returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fclass_s;

public final class DecoderFclass_s extends DecoderItem {

  private static DecoderFclass_s instance = null;

  public static DecoderFclass_s get() {
    if (null == instance) {
      instance = new DecoderFclass_s();
    }

    return instance;
  }

  private DecoderFclass_s() {
    // The pattern differs from DecoderFclass_d's only in the leading 7 bits, 1110000 here against
    // 1110001. The mask is the same, with free spans only for rs1 and rd.
    super(32, true, "11100000000000000001000001010011", "11111111111100000111000001111111");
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
    // Words that differ from fclass_d words only in the last bit of this field are rejected here.
    if (!matchNextOpc(ib, BitVector.valueOf("1110000", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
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

    return newResult(new fclass_s(rd, rs1));
  }
}
