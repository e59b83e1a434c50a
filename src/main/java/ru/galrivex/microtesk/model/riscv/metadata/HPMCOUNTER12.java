/*
 * Metadata for the HPMCOUNTER12 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER12 extends MetaAddressingMode {
  private static HPMCOUNTER12 instance = null;

  public static HPMCOUNTER12 get() {
    if(null == instance) {
      instance = new HPMCOUNTER12();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER12() {
    super("HPMCOUNTER12", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
