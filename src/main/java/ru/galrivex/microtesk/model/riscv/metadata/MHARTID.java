/*
 * Metadata named MHARTID, typed CSR_TYPE, with all five booleans false, a zero, and no arguments.
 * get makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHARTID extends MetaAddressingMode {
  private static MHARTID instance = null;

  public static MHARTID get() {
    if(null == instance) {
      instance = new MHARTID();
    }

    return instance;
  }

  private MHARTID() {
    super("MHARTID", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
