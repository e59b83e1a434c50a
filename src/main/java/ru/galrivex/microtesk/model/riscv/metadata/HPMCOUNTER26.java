/*
 * Metadata for the HPMCOUNTER26 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER26 extends MetaAddressingMode {
  private static HPMCOUNTER26 instance = null;

  public static HPMCOUNTER26 get() {
    if(null == instance) {
      instance = new HPMCOUNTER26();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER26() {
    super("HPMCOUNTER26", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
