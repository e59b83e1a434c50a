/*
 * Metadata named MHPMCOUNTER19 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER19 extends MetaAddressingMode {
  private static MHPMCOUNTER19 instance = null;

  public static MHPMCOUNTER19 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER19();
    }

    return instance;
  }

  private MHPMCOUNTER19() {
    super("MHPMCOUNTER19", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
