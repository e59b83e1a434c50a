/*
 * Describes the MHPMEVENT7 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT7 extends MetaAddressingMode {
  private static MHPMEVENT7 instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MHPMEVENT7 get() {
    if(null == instance) {
      instance = new MHPMEVENT7();
    }

    return instance;
  }

  private MHPMEVENT7() {
    super("MHPMEVENT7", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
