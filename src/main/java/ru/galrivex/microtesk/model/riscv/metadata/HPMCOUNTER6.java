/*
 * Metadata named HPMCOUNTER6 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER6 extends MetaAddressingMode {
  private static HPMCOUNTER6 instance = null;

  public static HPMCOUNTER6 get() {
    if(null == instance) {
      instance = new HPMCOUNTER6();
    }

    return instance;
  }

  private HPMCOUNTER6() {
    super("HPMCOUNTER6", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
