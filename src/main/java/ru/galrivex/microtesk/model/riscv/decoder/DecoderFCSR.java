/*
 * Decodes one fixed 12-bit value into an FCSR mode that carries no operands. The all-ones mask
 * lets isOpcMatch accept exactly 000000000011, and matchNextOpc then checks that same value again.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FCSR;

public final class DecoderFCSR extends DecoderItem {

  private static DecoderFCSR instance = null;

  public static DecoderFCSR get() {
    if (null == instance) {
      instance = new DecoderFCSR();
    }

    return instance;
  }

  private DecoderFCSR() {
    // Of the three 12-bit decoders, FFLAGS, FRM and FCSR, this one ends in 11; the other two end
    // in 01 and 10.
    super(12, true, "000000000011", "111111111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(ib, BitVector.valueOf("000000000011", 2, 12))) {
      return null;
    }

    return newResult(new FCSR());
  }
}
