/*
 * Recognizes the 12-bit image 001110100000 and builds a PMPCFG0 mode object. decode first checks
 * the whole image against the constructor's pattern, then matches the same bits as one opcode
 * field from a reset position, and returns null on a mismatch at either step.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPCFG0;

public final class DecoderPMPCFG0 extends DecoderItem {
  private static DecoderPMPCFG0 instance = null;

  public static DecoderPMPCFG0 get() {
    if (null == instance) {
      instance = new DecoderPMPCFG0();
    }
    return instance;
  }

  private DecoderPMPCFG0() {
    // Changing this pattern also requires changing the literal in decode.
    super(12,true,"001110100000","111111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (false == isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    if (false == matchNextOpc(image,ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("001110100000", 2, 12))) {
      return null;
    }

    return newResult(new PMPCFG0());
  }

}
