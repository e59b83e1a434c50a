/*
 * Describes the MHPMEVENT11 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT11 extends MetaAddressingMode {
  private static MHPMEVENT11 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT11 get() {
    if(null == instance) {
      instance = new MHPMEVENT11();
    }

    return instance;
  }

  private MHPMEVENT11() {
    super("MHPMEVENT11", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
