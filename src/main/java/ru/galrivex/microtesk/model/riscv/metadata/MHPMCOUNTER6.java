/*
 * Describes the MHPMCOUNTER6 addressing mode as one shared object typed XWORD, not the CSR_TYPE
 * used by MHPMCOUNTER3 and 27 to 30.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER6 extends MetaAddressingMode {
  private static MHPMCOUNTER6 instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MHPMCOUNTER6 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER6();
    }

    return instance;
  }

  private MHPMCOUNTER6() {
    super("MHPMCOUNTER6", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
