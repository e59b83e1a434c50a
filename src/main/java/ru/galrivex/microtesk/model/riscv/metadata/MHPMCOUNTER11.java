/*
 * Metadata named MHPMCOUNTER11 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER11 extends MetaAddressingMode {
  private static MHPMCOUNTER11 instance = null;

  public static MHPMCOUNTER11 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER11();
    }

    return instance;
  }

  private MHPMCOUNTER11() {
    super("MHPMCOUNTER11", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
