/*
 * Metadata named HPMCOUNTER8 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER8 extends MetaAddressingMode {
  private static HPMCOUNTER8 instance = null;

  public static HPMCOUNTER8 get() {
    if(null == instance) {
      instance = new HPMCOUNTER8();
    }

    return instance;
  }

  private HPMCOUNTER8() {
    super("HPMCOUNTER8", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
