/*
 * Describes the MTVAL addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MTVAL extends MetaAddressingMode {
  private static MTVAL instance = null;

  /**
   * Creates the object on first call; later calls return that same object.
   */
  public static MTVAL get() {
    if(null == instance) {
      instance = new MTVAL();
    }

    return instance;
  }

  private MTVAL() {
    super("MTVAL", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
