/*
 * Describes the MHPMEVENT10 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT10 extends MetaAddressingMode {
  private static MHPMEVENT10 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT10 get() {
    if(null == instance) {
      instance = new MHPMEVENT10();
    }

    return instance;
  }

  private MHPMEVENT10() {
    super("MHPMEVENT10", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
