/*
 * Metadata for the HPMCOUNTER25 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER25 extends MetaAddressingMode {
  private static HPMCOUNTER25 instance = null;

  public static HPMCOUNTER25 get() {
    if(null == instance) {
      instance = new HPMCOUNTER25();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER25() {
    super("HPMCOUNTER25", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
