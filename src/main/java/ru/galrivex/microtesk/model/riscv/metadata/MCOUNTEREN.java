/*
 * Metadata named MCOUNTEREN, typed CSR_TYPE, with all five booleans false, a zero, and no
 * arguments. get makes one instance and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MCOUNTEREN extends MetaAddressingMode {
  private static MCOUNTEREN instance = null;

  public static MCOUNTEREN get() {
    if(null == instance) {
      instance = new MCOUNTEREN();
    }

    return instance;
  }

  private MCOUNTEREN() {
    super("MCOUNTEREN", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
