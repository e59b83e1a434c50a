/*
 * Lazily creates one MetaAddressingMode named PMPADDR0, of type TypeDefs.XWORD, with five false
 * flags and a trailing 0. The private constructor leaves get() as its only source.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR0 extends MetaAddressingMode {
  private static PMPADDR0 instance = null;

  public static PMPADDR0 get() {
    if (null == instance) {
      instance = new PMPADDR0();
    }
    return instance;
  }

  private PMPADDR0() {
    super("PMPADDR0", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
