/*
 * Metadata for the HPMCOUNTER27 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER27 extends MetaAddressingMode {
  private static HPMCOUNTER27 instance = null;

  public static HPMCOUNTER27 get() {
    if(null == instance) {
      instance = new HPMCOUNTER27();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER27() {
    super("HPMCOUNTER27", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
