/*
 * Describes the MINSTRET addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MINSTRET extends MetaAddressingMode {
  private static MINSTRET instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MINSTRET get() {
    if(null == instance) {
      instance = new MINSTRET();
    }

    return instance;
  }

  private MINSTRET() {
    super("MINSTRET", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
