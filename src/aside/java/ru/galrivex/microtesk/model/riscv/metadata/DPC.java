/*
 * Metadata for the DPC addressing mode: XWORD-typed with no arguments, created on the first get()
 * call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DPC extends MetaAddressingMode {
  private static DPC instance = null;

  public static DPC get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new DPC();
    }

    return instance;
  }

  private DPC() {
    super("DPC", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
