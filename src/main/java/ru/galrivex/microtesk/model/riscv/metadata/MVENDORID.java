/*
 * Describes the MVENDORID addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MVENDORID extends MetaAddressingMode {
  private static MVENDORID instance = null;

  /**
   * Creates the object on the first call; every later call returns that same object.
   */
  public static MVENDORID get() {
    if(null == instance) {
      instance = new MVENDORID();
    }

    return instance;
  }

  private MVENDORID() {
    super("MVENDORID", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
