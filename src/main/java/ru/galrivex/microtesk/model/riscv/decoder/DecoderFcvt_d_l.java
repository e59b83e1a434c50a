/*
 * Decodes a 32-bit word into an fcvt_d_l operation whose source is an X register and whose
 * destination is an F register, the reverse of the fclass decoders. decode checks a 7-bit field
 * and a fixed 5-bit field, reads rs1 with DecoderX, checks the 3-bit field 000, reads rd with
 * DecoderF, then checks the 7-bit tail.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_l;

public final class DecoderFcvt_d_l extends DecoderItem {

  private static DecoderFcvt_d_l instance = null;

  public static DecoderFcvt_d_l get() {
    if (null == instance) {
      instance = new DecoderFcvt_d_l();
    }

    return instance;
  }

  private DecoderFcvt_d_l() {
    // The pattern splits into 1101001, 00010, a free 5-bit span, 000, another free span and
    // 1010011; the mask's ones cover exactly the fixed parts.
    super(32, true, "11010010001000000000000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    F rd;
    X rs1;

    rd = null;
    rs1 = null;
    if (!matchNextOpc(ib, BitVector.valueOf("1101001", 2, 7))) {
      return null;
    }
    // The fixed 00010 takes the place where a second source register would sit, so words with
    // other values there are rejected.
    if (!matchNextOpc(ib, BitVector.valueOf("00010", 2, 5))) {
      return null;
    }
    rs1 = (X) readNextPrimitive(ib, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (F) readNextPrimitive(ib, DecoderF.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_d_l(rd, rs1));
  }
}
