/*
 * Describes the MIMPID addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MIMPID extends MetaAddressingMode {
  private static MIMPID instance = null;

  /**
   * Creates the object on first call; later calls return that same object.
   */
  public static MIMPID get() {
    if(null == instance) {
      instance = new MIMPID();
    }

    return instance;
  }

  private MIMPID() {
    super("MIMPID", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
