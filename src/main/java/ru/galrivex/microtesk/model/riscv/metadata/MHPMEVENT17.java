/*
 * Describes the MHPMEVENT17 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT17 extends MetaAddressingMode {
  private static MHPMEVENT17 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT17 get() {
    if(null == instance) {
      instance = new MHPMEVENT17();
    }

    return instance;
  }

  private MHPMEVENT17() {
    super("MHPMEVENT17", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
