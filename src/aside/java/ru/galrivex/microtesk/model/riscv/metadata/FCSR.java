/*
 * Metadata for the FCSR addressing mode: XWORD-typed with no arguments, created on the first get()
 * call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FCSR extends MetaAddressingMode {
  private static FCSR instance = null;

  public static FCSR get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new FCSR();
    }

    return instance;
  }

  private FCSR() {
    super("FCSR", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
