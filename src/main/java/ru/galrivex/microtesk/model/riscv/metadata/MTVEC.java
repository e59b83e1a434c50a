/*
 * Describes the MTVEC addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MTVEC extends MetaAddressingMode {
  private static MTVEC instance = null;

  /**
   * Creates the object on first call; later calls return that same object.
   */
  public static MTVEC get() {
    if(null == instance) {
      instance = new MTVEC();
    }

    return instance;
  }

  private MTVEC() {
    super("MTVEC", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
