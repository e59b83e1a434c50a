/*
 * Metadata named MHPMCOUNTER10 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER10 extends MetaAddressingMode {
  private static MHPMCOUNTER10 instance = null;

  public static MHPMCOUNTER10 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER10();
    }

    return instance;
  }

  private MHPMCOUNTER10() {
    super("MHPMCOUNTER10", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
