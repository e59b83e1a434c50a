/*
 * Metadata named MHPMCOUNTER26 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER26 extends MetaAddressingMode {
  private static MHPMCOUNTER26 instance = null;

  public static MHPMCOUNTER26 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER26();
    }

    return instance;
  }

  private MHPMCOUNTER26() {
    super("MHPMCOUNTER26", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
