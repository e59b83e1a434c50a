/*
 * Describes the MIE addressing mode as one shared metadata object typed CSR_TYPE, with no
 * arguments added by its constructor.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MIE extends MetaAddressingMode {
  private static MIE instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static MIE get() {
    if(null == instance) {
      instance = new MIE();
    }

    return instance;
  }

  private MIE() {
    super("MIE", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
