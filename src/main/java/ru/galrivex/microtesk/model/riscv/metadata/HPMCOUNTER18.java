/*
 * Metadata for the HPMCOUNTER18 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER18 extends MetaAddressingMode {
  private static HPMCOUNTER18 instance = null;

  public static HPMCOUNTER18 get() {
    if(null == instance) {
      instance = new HPMCOUNTER18();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER18() {
    super("HPMCOUNTER18", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
