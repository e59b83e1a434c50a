/*
 * Metadata named MEPC, typed CSR_TYPE, with all five booleans false, a zero, and no arguments. get
 * makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MEPC extends MetaAddressingMode {
  private static MEPC instance = null;

  public static MEPC get() {
    if(null == instance) {
      instance = new MEPC();
    }

    return instance;
  }

  private MEPC() {
    super("MEPC", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
