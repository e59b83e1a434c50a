/*
 * Describes the MHPMEVENT24 addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMEVENT24 extends MetaAddressingMode {
  private static MHPMEVENT24 instance = null;

  /**
   * Creates the object on the first call, and every later call returns that same object.
   */
  public static MHPMEVENT24 get() {
    if(null == instance) {
      instance = new MHPMEVENT24();
    }

    return instance;
  }

  private MHPMEVENT24() {
    super("MHPMEVENT24", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
