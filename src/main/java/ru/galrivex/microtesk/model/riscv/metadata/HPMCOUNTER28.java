/*
 * Metadata for the HPMCOUNTER28 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER28 extends MetaAddressingMode {
  private static HPMCOUNTER28 instance = null;

  public static HPMCOUNTER28 get() {
    if(null == instance) {
      instance = new HPMCOUNTER28();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER28() {
    super("HPMCOUNTER28", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
