/*
 * Metadata named MCAUSE, typed CSR_TYPE, with all five booleans false, a zero, and no arguments.
 * get makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MCAUSE extends MetaAddressingMode {
  private static MCAUSE instance = null;

  public static MCAUSE get() {
    if(null == instance) {
      instance = new MCAUSE();
    }

    return instance;
  }

  private MCAUSE() {
    super("MCAUSE", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
