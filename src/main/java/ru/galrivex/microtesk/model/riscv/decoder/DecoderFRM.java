/*
 * Produces an FRM mode from the 12-bit value 000000000010, which carries no operand. The value is
 * checked by isOpcMatch under a full mask and then consumed by one 12-bit matchNextOpc call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FRM;

public final class DecoderFRM extends DecoderItem {

  private static DecoderFRM instance = null;

  public static DecoderFRM get() {
    if (null == instance) {
      instance = new DecoderFRM();
    }

    return instance;
  }

  private DecoderFRM() {
    // With the full mask, this decoder never matches the values accepted by DecoderFFLAGS (01) or
    // DecoderFCSR (11).
    super(12, true, "000000000010", "111111111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(ib, BitVector.valueOf("000000000010", 2, 12))) {
      return null;
    }

    return newResult(new FRM());
  }
}
