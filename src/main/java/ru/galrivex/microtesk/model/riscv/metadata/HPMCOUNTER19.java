/*
 * Metadata for the HPMCOUNTER19 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER19 extends MetaAddressingMode {
  private static HPMCOUNTER19 instance = null;

  public static HPMCOUNTER19 get() {
    if(null == instance) {
      instance = new HPMCOUNTER19();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER19() {
    super("HPMCOUNTER19", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
