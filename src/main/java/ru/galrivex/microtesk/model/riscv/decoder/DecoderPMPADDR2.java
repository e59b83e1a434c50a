/*
 * Recognizes the 12-bit image 001110110010 and returns a PMPADDR2 mode object wrapped by
 * newResult. A mismatch in the whole-image check or in the opcode-field match returns null, which
 * tells the caller this decoder does not apply.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPADDR2;

public final class DecoderPMPADDR2 extends DecoderItem {
  private static DecoderPMPADDR2 instance = null;

  public static DecoderPMPADDR2 get() {
    if (null == instance) {
      instance = new DecoderPMPADDR2();
    }
    return instance;
  }

  private DecoderPMPADDR2() {
    // Keep this pattern in step with the one matched in decode, because the two checks must agree.
    super(12,true,"001110110010","111111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (false == isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    if (false == matchNextOpc(image,ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("001110110010", 2, 12))) {
      return null;
    }

    return newResult(new PMPADDR2());
  }

}
