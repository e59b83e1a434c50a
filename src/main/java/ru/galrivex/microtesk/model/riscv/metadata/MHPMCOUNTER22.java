/*
 * Metadata named MHPMCOUNTER22 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER22 extends MetaAddressingMode {
  private static MHPMCOUNTER22 instance = null;

  public static MHPMCOUNTER22 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER22();
    }

    return instance;
  }

  private MHPMCOUNTER22() {
    super("MHPMCOUNTER22", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
