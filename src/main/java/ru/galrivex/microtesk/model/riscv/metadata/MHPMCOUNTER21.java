/*
 * Metadata named MHPMCOUNTER21 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER21 extends MetaAddressingMode {
  private static MHPMCOUNTER21 instance = null;

  public static MHPMCOUNTER21 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER21();
    }

    return instance;
  }

  private MHPMCOUNTER21() {
    super("MHPMCOUNTER21", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
