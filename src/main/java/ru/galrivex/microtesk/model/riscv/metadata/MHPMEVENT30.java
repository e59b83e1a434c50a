/*
 * Describes the MHPMEVENT30 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT30 extends MetaAddressingMode {
  private static MHPMEVENT30 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT30 get() {
    if(null == instance) {
      instance = new MHPMEVENT30();
    }

    return instance;
  }

  private MHPMEVENT30() {
    super("MHPMEVENT30", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
