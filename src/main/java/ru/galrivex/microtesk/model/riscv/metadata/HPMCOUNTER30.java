/*
 * Metadata for the HPMCOUNTER30 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER30 extends MetaAddressingMode {
  private static HPMCOUNTER30 instance = null;

  public static HPMCOUNTER30 get() {
    if(null == instance) {
      instance = new HPMCOUNTER30();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER30() {
    super("HPMCOUNTER30", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
