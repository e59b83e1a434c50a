/*
 * Describes the MHPMEVENT9 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT9 extends MetaAddressingMode {
  private static MHPMEVENT9 instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MHPMEVENT9 get() {
    if(null == instance) {
      instance = new MHPMEVENT9();
    }

    return instance;
  }

  private MHPMEVENT9() {
    super("MHPMEVENT9", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
