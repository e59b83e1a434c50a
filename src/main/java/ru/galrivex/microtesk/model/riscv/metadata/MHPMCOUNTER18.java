/*
 * Metadata named MHPMCOUNTER18 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER18 extends MetaAddressingMode {
  private static MHPMCOUNTER18 instance = null;

  public static MHPMCOUNTER18 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER18();
    }

    return instance;
  }

  private MHPMCOUNTER18() {
    super("MHPMCOUNTER18", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
