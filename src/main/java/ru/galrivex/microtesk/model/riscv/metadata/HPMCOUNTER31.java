/*
 * Metadata for the HPMCOUNTER31 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER31 extends MetaAddressingMode {
  private static HPMCOUNTER31 instance = null;

  public static HPMCOUNTER31 get() {
    if(null == instance) {
      instance = new HPMCOUNTER31();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER31() {
    super("HPMCOUNTER31", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
