/*
 * Metadata for the HPMCOUNTER3 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER3 extends MetaAddressingMode {
  private static HPMCOUNTER3 instance = null;

  public static HPMCOUNTER3 get() {
    if(null == instance) {
      instance = new HPMCOUNTER3();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER3() {
    super("HPMCOUNTER3", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
