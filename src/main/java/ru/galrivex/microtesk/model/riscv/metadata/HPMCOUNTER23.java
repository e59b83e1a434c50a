/*
 * Metadata for the HPMCOUNTER23 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER23 extends MetaAddressingMode {
  private static HPMCOUNTER23 instance = null;

  public static HPMCOUNTER23 get() {
    if(null == instance) {
      instance = new HPMCOUNTER23();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER23() {
    super("HPMCOUNTER23", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
