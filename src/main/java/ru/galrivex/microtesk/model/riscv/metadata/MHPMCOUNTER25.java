/*
 * Metadata named MHPMCOUNTER25 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER25 extends MetaAddressingMode {
  private static MHPMCOUNTER25 instance = null;

  public static MHPMCOUNTER25 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER25();
    }

    return instance;
  }

  private MHPMCOUNTER25() {
    super("MHPMCOUNTER25", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
