/*
 * Lazily builds and caches one MetaAddressingMode named "MSCTLR_EL2" of type TypeDefs.SCTLRx, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSCTLR_EL2 extends MetaAddressingMode {

  private static MSCTLR_EL2 instance = null;

  public static MSCTLR_EL2 get() {
    if (null == instance) {
      instance = new MSCTLR_EL2();
    }
    return instance;
  }

  private MSCTLR_EL2() {
    super("MSCTLR_EL2", TypeDefs.SCTLRx, false, false, false, false, false, 0);
  }
}
