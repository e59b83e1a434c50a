/*
 * Describes the MHPMEVENT19 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT19 extends MetaAddressingMode {
  private static MHPMEVENT19 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT19 get() {
    if(null == instance) {
      instance = new MHPMEVENT19();
    }

    return instance;
  }

  private MHPMEVENT19() {
    super("MHPMEVENT19", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
