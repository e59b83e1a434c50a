/*
 * Metadata for the HPMCOUNTER21 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER21 extends MetaAddressingMode {
  private static HPMCOUNTER21 instance = null;

  public static HPMCOUNTER21 get() {
    if(null == instance) {
      instance = new HPMCOUNTER21();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER21() {
    super("HPMCOUNTER21", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
