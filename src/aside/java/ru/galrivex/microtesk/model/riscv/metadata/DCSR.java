/*
 * Metadata for the DCSR addressing mode: XWORD-typed with no arguments, created on the first get()
 * call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DCSR extends MetaAddressingMode {
  private static DCSR instance = null;

  public static DCSR get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new DCSR();
    }

    return instance;
  }

  private DCSR() {
    super("DCSR", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
