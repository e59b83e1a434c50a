/*
 * Metadata named MHPMCOUNTER20 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER20 extends MetaAddressingMode {
  private static MHPMCOUNTER20 instance = null;

  public static MHPMCOUNTER20 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER20();
    }

    return instance;
  }

  private MHPMCOUNTER20() {
    super("MHPMCOUNTER20", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
