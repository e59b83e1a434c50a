/*
 * Lazily builds and caches one MetaAddressingMode named "MSCTLR_EL1" of type TypeDefs.SCTLRx, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSCTLR_EL1 extends MetaAddressingMode {

  private static MSCTLR_EL1 instance = null;

  public static MSCTLR_EL1 get() {
    if (null == instance) {
      instance = new MSCTLR_EL1();
    }
    return instance;
  }

  private MSCTLR_EL1() {
    super("MSCTLR_EL1", TypeDefs.SCTLRx, false, false, false, false, false, 0);
  }
}
