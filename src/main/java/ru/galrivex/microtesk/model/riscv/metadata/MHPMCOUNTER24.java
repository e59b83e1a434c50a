/*
 * Metadata named MHPMCOUNTER24 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER24 extends MetaAddressingMode {
  private static MHPMCOUNTER24 instance = null;

  public static MHPMCOUNTER24 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER24();
    }

    return instance;
  }

  private MHPMCOUNTER24() {
    super("MHPMCOUNTER24", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
