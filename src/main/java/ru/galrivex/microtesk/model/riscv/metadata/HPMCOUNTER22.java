/*
 * Metadata for the HPMCOUNTER22 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER22 extends MetaAddressingMode {
  private static HPMCOUNTER22 instance = null;

  public static HPMCOUNTER22 get() {
    if(null == instance) {
      instance = new HPMCOUNTER22();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER22() {
    super("HPMCOUNTER22", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
