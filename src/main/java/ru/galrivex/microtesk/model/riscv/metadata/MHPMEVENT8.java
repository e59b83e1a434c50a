/*
 * Describes the MHPMEVENT8 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT8 extends MetaAddressingMode {
  private static MHPMEVENT8 instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MHPMEVENT8 get() {
    if(null == instance) {
      instance = new MHPMEVENT8();
    }

    return instance;
  }

  private MHPMEVENT8() {
    super("MHPMEVENT8", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
