/*
 * Metadata for the CYCLE addressing mode: XWORD-typed with no arguments, created on the first
 * get() call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class CYCLE extends MetaAddressingMode {
  private static CYCLE instance = null;

  public static CYCLE get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new CYCLE();
    }

    return instance;
  }

  private CYCLE() {
    super("CYCLE", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
