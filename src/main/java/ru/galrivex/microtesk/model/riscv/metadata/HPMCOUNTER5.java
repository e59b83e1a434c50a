/*
 * Metadata for the HPMCOUNTER5 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER5 extends MetaAddressingMode {
  private static HPMCOUNTER5 instance = null;

  public static HPMCOUNTER5 get() {
    if(null == instance) {
      instance = new HPMCOUNTER5();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER5() {
    super("HPMCOUNTER5", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
