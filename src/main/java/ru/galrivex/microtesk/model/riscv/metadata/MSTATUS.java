/*
 * Describes the MSTATUS addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MSTATUS extends MetaAddressingMode {
  private static MSTATUS instance = null;

  /**
   * Creates the object on first call; later calls return that same object.
   */
  public static MSTATUS get() {
    if(null == instance) {
      instance = new MSTATUS();
    }

    return instance;
  }

  private MSTATUS() {
    super("MSTATUS", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
