/*
 * Metadata for the HPMCOUNTER14 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER14 extends MetaAddressingMode {
  private static HPMCOUNTER14 instance = null;

  public static HPMCOUNTER14 get() {
    if(null == instance) {
      instance = new HPMCOUNTER14();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER14() {
    super("HPMCOUNTER14", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
