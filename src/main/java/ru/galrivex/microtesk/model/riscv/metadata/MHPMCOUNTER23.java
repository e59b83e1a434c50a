/*
 * Metadata named MHPMCOUNTER23 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER23 extends MetaAddressingMode {
  private static MHPMCOUNTER23 instance = null;

  public static MHPMCOUNTER23 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER23();
    }

    return instance;
  }

  private MHPMCOUNTER23() {
    super("MHPMCOUNTER23", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
