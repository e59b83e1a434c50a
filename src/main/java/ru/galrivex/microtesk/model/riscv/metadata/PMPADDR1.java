/*
 * The first get() call builds the single PMPADDR1 addressing mode, typed TypeDefs.XWORD with all
 * five flags false and a final argument of 0. Later calls return that instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR1 extends MetaAddressingMode {
  private static PMPADDR1 instance = null;

  public static PMPADDR1 get() {
    if (null == instance) {
      instance = new PMPADDR1();
    }
    return instance;
  }

  private PMPADDR1() {
    super("PMPADDR1", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
