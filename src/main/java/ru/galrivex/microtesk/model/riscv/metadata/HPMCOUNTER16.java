/*
 * Metadata for the HPMCOUNTER16 addressing mode: XWORD-typed with no arguments, created on the
 * first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER16 extends MetaAddressingMode {
  private static HPMCOUNTER16 instance = null;

  public static HPMCOUNTER16 get() {
    if(null == instance) {
      instance = new HPMCOUNTER16();
    }

    return instance;
  }

  /**
   * The constructor is private, so get() is the only way to obtain the shared instance.
   */
  private HPMCOUNTER16() {
    super("HPMCOUNTER16", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
