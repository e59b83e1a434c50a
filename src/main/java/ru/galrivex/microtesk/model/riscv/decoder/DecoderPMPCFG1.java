/*
 * Maps the 12-bit image 001110100001 to a PMPCFG1 mode object through a lazily created shared
 * decoder. There are no operand fields, so decode only checks the fixed bits, twice, before
 * wrapping a new PMPCFG1 with newResult.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPCFG1;

public final class DecoderPMPCFG1 extends DecoderItem {
  private static DecoderPMPCFG1 instance = null;

  public static DecoderPMPCFG1 get() {
    if (null == instance) {
      instance = new DecoderPMPCFG1();
    }
    return instance;
  }

  private DecoderPMPCFG1() {
    // The same 12-bit string is matched again in decode, so the two must agree.
    super(12,true,"001110100001","111111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (false == isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    if (false == matchNextOpc(image,ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("001110100001", 2, 12))) {
      return null;
    }

    return newResult(new PMPCFG1());
  }

}
