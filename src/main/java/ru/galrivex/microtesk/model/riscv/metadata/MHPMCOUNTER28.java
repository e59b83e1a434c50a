/*
 * Describes the MHPMCOUNTER28 addressing mode as one shared metadata object typed CSR_TYPE, with
 * no arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER28 extends MetaAddressingMode {
  private static MHPMCOUNTER28 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMCOUNTER28 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER28();
    }

    return instance;
  }

  private MHPMCOUNTER28() {
    super("MHPMCOUNTER28", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
