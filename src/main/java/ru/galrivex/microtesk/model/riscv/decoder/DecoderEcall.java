/*
 * Accepts a single exact 32-bit word and returns an ecall operation that carries no operands.
 * isOpcMatch compares every bit, because the mask is all ones. After that, decode checks the word
 * in fixed pieces of 12, 5, 3, 5 and 7 bits, and any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.ecall;

public final class DecoderEcall extends DecoderItem {

  private static DecoderEcall instance = null;

  public static DecoderEcall get() {
    if (null == instance) {
      instance = new DecoderEcall();
    }

    return instance;
  }

  private DecoderEcall() {
    // The pattern is all zeros apart from the last 7 bits, 1110011. It differs from
    // DecoderEbreak's in one bit of the leading 12.
    super(32, true, "00000000000000000000000001110011", "11111111111111111111111111111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    // The 12-bit piece here must be all zeros; a word with a 1 at its end goes to DecoderEbreak
    // instead.
    if (!matchNextOpc(ib, BitVector.valueOf("000000000000", 2, 12))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("00000", 2, 5))) {
      return null;
    }
    if (!matchNextOpc(ib, BitVector.valueOf("1110011", 2, 7))) {
      return null;
    }

    return newResult(new ecall());
  }
}
