/*
 * Metadata for the HPMCOUNTER11 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER11 extends MetaAddressingMode {
  private static HPMCOUNTER11 instance = null;

  public static HPMCOUNTER11 get() {
    if(null == instance) {
      instance = new HPMCOUNTER11();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER11() {
    super("HPMCOUNTER11", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
