/*
 * Describes the MIDELEG addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MIDELEG extends MetaAddressingMode {
  private static MIDELEG instance = null;

  /**
   * Creates the object on first call; later calls return that same object.
   */
  public static MIDELEG get() {
    if(null == instance) {
      instance = new MIDELEG();
    }

    return instance;
  }

  private MIDELEG() {
    super("MIDELEG", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
