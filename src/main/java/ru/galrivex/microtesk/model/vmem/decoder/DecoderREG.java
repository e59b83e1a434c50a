/*
 * Decodes a 4-bit register field into a REG mode whose index is read as a TypeDefs.INDEX
 * immediate; DecoderMh and DecoderSt reach it through get() and readNextPrimitive.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.TypeDefs;
import ru.galrivex.microtesk.model.vmem.mode.REG;

public final class DecoderREG extends DecoderItem {
  private static DecoderREG instance = null;
  
  /**
   * Creates the shared instance on the first call and returns that same object afterwards.
   */
  public static DecoderREG get() {
    if(null == instance)
      instance = new DecoderREG();
    
    return instance;
  }
  
  private DecoderREG() {
    // A 4-bit register field with nothing fixed: every pattern names one of the 16 GPRs.
    super(4, true, null, null);
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image))
      return null;

    // The one instance decodes every register field, so the read position is reset before each
    // read.
    resetPosition();

    final TempVars tempVars = (TempVars) TempVars.newFactory().create();

    Immediate i = null;

    i = readNextImmediate(image, TypeDefs.INDEX);
    return newResult(new REG(i));
  }
}
