/*
 * Supplies the shared PMPADDR12 addressing mode. get() constructs it on first use with
 * TypeDefs.XWORD, five false flags and 0, and every later call gets the same object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR12 extends MetaAddressingMode {
  private static PMPADDR12 instance = null;

  public static PMPADDR12 get() {
    if (null == instance) {
      instance = new PMPADDR12();
    }
    return instance;
  }

  private PMPADDR12() {
    super("PMPADDR12", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
