/*
 * Decodes a 16-bit c_swsp word into a c_swsp operation with one X register and an 8-bit offset. It
 * works like the other lazily created decoder items: it checks the fixed bits, reads the fields
 * left to right, and returns null as soon as any part fails to match.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_swsp;

/**
 * DecoderItem for instruction: c_swsp
 */

public final class DecoderC_swsp extends DecoderItem {
  private static DecoderC_swsp instance = null;

  public static DecoderC_swsp get() {
    if (null == instance) {
      instance = new DecoderC_swsp();
    }
    return instance;
  }

  private DecoderC_swsp() {
    // The ones in the second string fix bits 15..13 and 1..0 to 110 and 10, matching the two
    // literals in decode.
    super(16, true, "1100000000000010", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    X rs2 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
      return null;
    }
    offset = new Immediate(Type.CARD(8));
    // The 4-bit field fills offset bits 5..2 and the following 2-bit field fills bits 7..6; no
    // field here sets bits 1..0. For example, fields 1001 then 11 give offset bits 7..2 = 111001.
    offset.access().bitField(5, 2).store(readNextImmediate(image, Type.CARD(4)).access());
    offset.access().bitField(7, 6).store(readNextImmediate(image, Type.CARD(2)).access());
    // Unlike c_sw, the register here is decoded through DecoderX rather than DecoderCX.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_swsp(rs2, offset));
  }
}
