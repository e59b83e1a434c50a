/*
 * Metadata named MHPMCOUNTER13 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER13 extends MetaAddressingMode {
  private static MHPMCOUNTER13 instance = null;

  public static MHPMCOUNTER13 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER13();
    }

    return instance;
  }

  private MHPMCOUNTER13() {
    super("MHPMCOUNTER13", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
