/*
 * Metadata for the HPMCOUNTER15 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER15 extends MetaAddressingMode {
  private static HPMCOUNTER15 instance = null;

  public static HPMCOUNTER15 get() {
    if(null == instance) {
      instance = new HPMCOUNTER15();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER15() {
    super("HPMCOUNTER15", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
