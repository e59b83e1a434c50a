/*
 * Describes the MHPMCOUNTER3 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER3 extends MetaAddressingMode {
  private static MHPMCOUNTER3 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMCOUNTER3 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER3();
    }

    return instance;
  }

  private MHPMCOUNTER3() {
    super("MHPMCOUNTER3", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
