/*
 * Maps the single 12-bit value 000000000001 to an FFLAGS mode. The value is screened first by
 * isOpcMatch under a full mask and then consumed in one matchNextOpc step; either step can fail
 * and return null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;

public final class DecoderFFLAGS extends DecoderItem {

  private static DecoderFFLAGS instance = null;

  public static DecoderFFLAGS get() {
    if (null == instance) {
      instance = new DecoderFFLAGS();
    }

    return instance;
  }

  private DecoderFFLAGS() {
    // Every mask bit is set, so this decoder accepts only a value whose low two bits are 01 and
    // all other bits zero.
    super(12, true, "000000000001", "111111111111");
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(ib, BitVector.valueOf("000000000001", 2, 12))) {
      return null;
    }

    return newResult(new FFLAGS());
  }
}
