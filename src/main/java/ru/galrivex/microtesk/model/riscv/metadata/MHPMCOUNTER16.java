/*
 * Metadata named MHPMCOUNTER16 with value type CSR_TYPE, five false boolean settings, a trailing
 * zero and no arguments. get builds it once and then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHPMCOUNTER16 extends MetaAddressingMode {
  private static MHPMCOUNTER16 instance = null;

  public static MHPMCOUNTER16 get() {
    if(null == instance) {
      instance = new MHPMCOUNTER16();
    }

    return instance;
  }

  private MHPMCOUNTER16() {
    super("MHPMCOUNTER16", TypeDefs.CSR_TYPE, false, false, false, false, false, 0);
  }
}
