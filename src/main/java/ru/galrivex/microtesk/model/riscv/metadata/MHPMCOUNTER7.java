/*
 * Describes the MHPMCOUNTER7 addressing mode as one shared object typed XWORD, not the CSR_TYPE
 * used by MHPMCOUNTER3 and 27 to 30.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER7 extends MetaAddressingMode {
  private static MHPMCOUNTER7 instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MHPMCOUNTER7 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER7();
    }

    return instance;
  }

  private MHPMCOUNTER7() {
    super("MHPMCOUNTER7", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
