/*
 * Metadata named MHPMCOUNTER14 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER14 extends MetaAddressingMode {
  private static MHPMCOUNTER14 instance = null;

  public static MHPMCOUNTER14 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER14();
    }

    return instance;
  }

  private MHPMCOUNTER14() {
    super("MHPMCOUNTER14", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
