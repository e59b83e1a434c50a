/*
 * Describes the MHPMCOUNTER29 addressing mode as one shared metadata object typed CSR_TYPE, with
 * no arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER29 extends MetaAddressingMode {
  private static MHPMCOUNTER29 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMCOUNTER29 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER29();
    }

    return instance;
  }

  private MHPMCOUNTER29() {
    super("MHPMCOUNTER29", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
