/*
 * Metadata for the FRM addressing mode: XWORD-typed with no arguments, created on the first get()
 * call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FRM extends MetaAddressingMode {
  private static FRM instance = null;

  public static FRM get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new FRM();
    }

    return instance;
  }

  private FRM() {
    super("FRM", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
