/*
 * Metadata named MHPMCOUNTER15 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER15 extends MetaAddressingMode {
  private static MHPMCOUNTER15 instance = null;

  public static MHPMCOUNTER15 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER15();
    }

    return instance;
  }

  private MHPMCOUNTER15() {
    super("MHPMCOUNTER15", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
