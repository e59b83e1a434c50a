/*
 * Describes the MHPMEVENT15 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT15 extends MetaAddressingMode {
  private static MHPMEVENT15 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT15 get() {
    if(null == instance) {
      instance = new MHPMEVENT15();
    }

    return instance;
  }

  private MHPMEVENT15() {
    super("MHPMEVENT15", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
