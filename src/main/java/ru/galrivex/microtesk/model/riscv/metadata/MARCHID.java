/*
 * Metadata named MARCHID, typed CSR_TYPE, with all five booleans false, a zero, and no arguments.
 * get makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MARCHID extends MetaAddressingMode {
  private static MARCHID instance = null;

  public static MARCHID get() {
    if(null == instance) {
      instance = new MARCHID();
    }

    return instance;
  }

  private MARCHID() {
    super("MARCHID", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
