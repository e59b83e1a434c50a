/*
 * Describes the MHPMCOUNTER5 addressing mode as one shared object typed XWORD, not the CSR_TYPE
 * used by MHPMCOUNTER3 and 27 to 30.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER5 extends MetaAddressingMode {
  private static MHPMCOUNTER5 instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MHPMCOUNTER5 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER5();
    }

    return instance;
  }

  private MHPMCOUNTER5() {
    super("MHPMCOUNTER5", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
