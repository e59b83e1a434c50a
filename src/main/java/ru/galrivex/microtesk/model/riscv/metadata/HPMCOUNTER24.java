/*
 * Metadata for the HPMCOUNTER24 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER24 extends MetaAddressingMode {
  private static HPMCOUNTER24 instance = null;

  public static HPMCOUNTER24 get() {
    if(null == instance) {
      instance = new HPMCOUNTER24();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER24() {
    super("HPMCOUNTER24", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
