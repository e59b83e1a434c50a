/*
 * Describes the MSCRATCH addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MSCRATCH extends MetaAddressingMode {
  private static MSCRATCH instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MSCRATCH get() {
    if(null == instance) {
      instance = new MSCRATCH();
    }

    return instance;
  }

  private MSCRATCH() {
    super("MSCRATCH", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
