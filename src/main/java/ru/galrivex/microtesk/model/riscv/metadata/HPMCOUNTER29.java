/*
 * Metadata for the HPMCOUNTER29 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER29 extends MetaAddressingMode {
  private static HPMCOUNTER29 instance = null;

  public static HPMCOUNTER29 get() {
    if(null == instance) {
      instance = new HPMCOUNTER29();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER29() {
    super("HPMCOUNTER29", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
