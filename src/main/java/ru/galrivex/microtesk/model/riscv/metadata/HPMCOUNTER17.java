/*
 * Metadata for the HPMCOUNTER17 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER17 extends MetaAddressingMode {
  private static HPMCOUNTER17 instance = null;

  public static HPMCOUNTER17 get() {
    if(null == instance) {
      instance = new HPMCOUNTER17();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER17() {
    super("HPMCOUNTER17", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
