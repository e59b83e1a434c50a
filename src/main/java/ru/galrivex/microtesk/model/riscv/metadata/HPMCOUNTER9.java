/*
 * Metadata named HPMCOUNTER9 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER9 extends MetaAddressingMode {
  private static HPMCOUNTER9 instance = null;

  public static HPMCOUNTER9 get() {
    if(null == instance) {
      instance = new HPMCOUNTER9();
    }

    return instance;
  }

  private HPMCOUNTER9() {
    super("HPMCOUNTER9", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
