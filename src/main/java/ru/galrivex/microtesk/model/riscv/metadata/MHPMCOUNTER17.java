/*
 * Metadata named MHPMCOUNTER17 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER17 extends MetaAddressingMode {
  private static MHPMCOUNTER17 instance = null;

  public static MHPMCOUNTER17 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER17();
    }

    return instance;
  }

  private MHPMCOUNTER17() {
    super("MHPMCOUNTER17", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
