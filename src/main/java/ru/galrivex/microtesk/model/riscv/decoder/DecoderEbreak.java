/*
 * Matches one exact 32-bit word and returns an ebreak operation with no operands. The all-ones
 * mask makes isOpcMatch compare every bit with the pattern. decode then walks the same bits again
 * in five fixed pieces of 12, 5, 3, 5 and 7 bits, which add up to the full 32.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.ebreak;

public final class DecoderEbreak extends DecoderItem {

  private static DecoderEbreak instance = null;

  public static DecoderEbreak get() {
    if (null == instance) {
      instance = new DecoderEbreak();
    }

    return instance;
  }

  private DecoderEbreak() {
    // With every mask bit set, exactly one word value is accepted.
    super(32, true, "00000000000100000000000001110011", "11111111111111111111111111111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    // Only this first 12-bit piece differs from DecoderEcall: it ends in 1 here and in 0 there.
    if (!matchNextOpc(ib, BitVector.valueOf("000000000001", 2, 12))) {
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

    return newResult(new ebreak());
  }
}
