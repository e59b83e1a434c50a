/*
 * Metadata named MHPMCOUNTER12 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER12 extends MetaAddressingMode {
  private static MHPMCOUNTER12 instance = null;

  public static MHPMCOUNTER12 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER12();
    }

    return instance;
  }

  private MHPMCOUNTER12() {
    super("MHPMCOUNTER12", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
