/*
 * Describes the MHPMEVENT26 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT26 extends MetaAddressingMode {
  private static MHPMEVENT26 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT26 get() {
    if(null == instance) {
      instance = new MHPMEVENT26();
    }

    return instance;
  }

  private MHPMEVENT26() {
    super("MHPMEVENT26", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
