/*
 * Describes the MHPMEVENT5 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT5 extends MetaAddressingMode {
  private static MHPMEVENT5 instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MHPMEVENT5 get() {
    if(null == instance) {
      instance = new MHPMEVENT5();
    }

    return instance;
  }

  private MHPMEVENT5() {
    super("MHPMEVENT5", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
