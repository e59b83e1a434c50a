/*
 * Follows the same lazy single-instance pattern as the other PMPADDR classes. get() builds
 * PMPADDR11 once, with TypeDefs.XWORD, five false booleans and 0, then returns that object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR11 extends MetaAddressingMode {
  private static PMPADDR11 instance = null;

  public static PMPADDR11 get() {
    if (null == instance) {
      instance = new PMPADDR11();
    }
    return instance;
  }

  private PMPADDR11() {
    super("PMPADDR11", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
