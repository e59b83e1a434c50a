/*
 * Lazily builds and caches one MetaAddressingMode named "MSCTLR_EL12" of type TypeDefs.SCTLRx,
 * with all five booleans false and 0 last; every get() returns that same instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSCTLR_EL12 extends MetaAddressingMode {

  private static MSCTLR_EL12 instance = null;

  public static MSCTLR_EL12 get() {
    if (null == instance) {
      instance = new MSCTLR_EL12();
    }
    return instance;
  }

  private MSCTLR_EL12() {
    super("MSCTLR_EL12", TypeDefs.SCTLRx, false, false, false, false, false, 0);
  }
}
