/*
 * Metadata for the HPMCOUNTER10 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER10 extends MetaAddressingMode {
  private static HPMCOUNTER10 instance = null;

  public static HPMCOUNTER10 get() {
    if(null == instance) {
      instance = new HPMCOUNTER10();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER10() {
    super("HPMCOUNTER10", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
