/*
 * Describes the MIP addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MIP extends MetaAddressingMode {
  private static MIP instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MIP get() {
    if(null == instance) {
      instance = new MIP();
    }

    return instance;
  }

  private MIP() {
    super("MIP", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
