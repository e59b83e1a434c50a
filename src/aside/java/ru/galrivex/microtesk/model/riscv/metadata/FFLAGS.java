/*
 * Metadata for the FFLAGS addressing mode: XWORD-typed with no arguments, created on the first
 * get() call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FFLAGS extends MetaAddressingMode {
  private static FFLAGS instance = null;

  public static FFLAGS get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new FFLAGS();
    }

    return instance;
  }

  private FFLAGS() {
    super("FFLAGS", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
