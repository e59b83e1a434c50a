/*
 * Describes the MHPMCOUNTER31 addressing mode as one shared object typed XWORD, not the CSR_TYPE
 * used by MHPMCOUNTER3 and 27 to 30.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER31 extends MetaAddressingMode {
  private static MHPMCOUNTER31 instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MHPMCOUNTER31 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER31();
    }

    return instance;
  }

  private MHPMCOUNTER31() {
    super("MHPMCOUNTER31", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
