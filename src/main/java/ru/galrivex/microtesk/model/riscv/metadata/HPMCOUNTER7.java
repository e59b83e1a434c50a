/*
 * Metadata named HPMCOUNTER7 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER7 extends MetaAddressingMode {
  private static HPMCOUNTER7 instance = null;

  public static HPMCOUNTER7 get() {
    if(null == instance) {
      instance = new HPMCOUNTER7();
    }

    return instance;
  }

  private HPMCOUNTER7() {
    super("HPMCOUNTER7", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
