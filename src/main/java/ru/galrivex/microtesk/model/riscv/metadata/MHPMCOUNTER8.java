/*
 * Describes the MHPMCOUNTER8 addressing mode as one shared object typed XWORD, not the CSR_TYPE
 * used by MHPMCOUNTER3 and 27 to 30.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER8 extends MetaAddressingMode {
  private static MHPMCOUNTER8 instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MHPMCOUNTER8 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER8();
    }

    return instance;
  }

  private MHPMCOUNTER8() {
    super("MHPMCOUNTER8", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
