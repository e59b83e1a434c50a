/*
 * Describes the MHPMCOUNTER9 addressing mode as one shared object typed XWORD, not the CSR_TYPE
 * used by MHPMCOUNTER3 and 27 to 30.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER9 extends MetaAddressingMode {
  private static MHPMCOUNTER9 instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MHPMCOUNTER9 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER9();
    }

    return instance;
  }

  private MHPMCOUNTER9() {
    super("MHPMCOUNTER9", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
