/*
 * Describes the MHPMEVENT6 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT6 extends MetaAddressingMode {
  private static MHPMEVENT6 instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MHPMEVENT6 get() {
    if(null == instance) {
      instance = new MHPMEVENT6();
    }

    return instance;
  }

  private MHPMEVENT6() {
    super("MHPMEVENT6", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
