/*
 * Metadata for the HPMCOUNTER20 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER20 extends MetaAddressingMode {
  private static HPMCOUNTER20 instance = null;

  public static HPMCOUNTER20 get() {
    if(null == instance) {
      instance = new HPMCOUNTER20();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER20() {
    super("HPMCOUNTER20", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
