/*
 * Keeps one PMPADDR10 addressing mode, created by the first get() and reused afterwards. It
 * differs from PMPADDR0 only in its name, keeping XWORD, five false flags and 0.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR10 extends MetaAddressingMode {
  private static PMPADDR10 instance = null;

  public static PMPADDR10 get() {
    if (null == instance) {
      instance = new PMPADDR10();
    }
    return instance;
  }

  private PMPADDR10() {
    super("PMPADDR10", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
