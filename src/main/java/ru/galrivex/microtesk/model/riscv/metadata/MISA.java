/*
 * Describes the MISA addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MISA extends MetaAddressingMode {
  private static MISA instance = null;

  /**
   * Creates the object on first call; later calls return that same object.
   */
  public static MISA get() {
    if(null == instance) {
      instance = new MISA();
    }

    return instance;
  }

  private MISA() {
    super("MISA", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
