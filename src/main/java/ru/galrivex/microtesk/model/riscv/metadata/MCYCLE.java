/*
 * Metadata named MCYCLE, typed CSR_TYPE, with all five booleans false, a zero, and no arguments.
 * get makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MCYCLE extends MetaAddressingMode {
  private static MCYCLE instance = null;

  public static MCYCLE get() {
    if(null == instance) {
      instance = new MCYCLE();
    }

    return instance;
  }

  private MCYCLE() {
    super("MCYCLE", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
