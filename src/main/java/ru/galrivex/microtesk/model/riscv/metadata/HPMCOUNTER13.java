/*
 * Metadata for the HPMCOUNTER13 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER13 extends MetaAddressingMode {
  private static HPMCOUNTER13 instance = null;

  public static HPMCOUNTER13 get() {
    if(null == instance) {
      instance = new HPMCOUNTER13();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER13() {
    super("HPMCOUNTER13", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
