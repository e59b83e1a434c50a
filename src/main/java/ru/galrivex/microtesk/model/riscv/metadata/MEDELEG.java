/*
 * Metadata named MEDELEG, typed CSR_TYPE, with all five booleans false, a zero, and no arguments.
 * get makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MEDELEG extends MetaAddressingMode {
  private static MEDELEG instance = null;

  public static MEDELEG get() {
    if(null == instance) {
      instance = new MEDELEG();
    }

    return instance;
  }

  private MEDELEG() {
    super("MEDELEG", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
