/*
 * Metadata for the HPMCOUNTER4 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER4 extends MetaAddressingMode {
  private static HPMCOUNTER4 instance = null;

  public static HPMCOUNTER4 get() {
    if(null == instance) {
      instance = new HPMCOUNTER4();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER4() {
    super("HPMCOUNTER4", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
