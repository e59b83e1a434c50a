/*
 * Lazily builds and caches one MetaAddressingMode named "MOSDTRRX_EL1" of type TypeDefs.DWORD,
 * with all five booleans false and 0 last; every get() returns that same instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MOSDTRRX_EL1 extends MetaAddressingMode {

  private static MOSDTRRX_EL1 instance = null;

  public static MOSDTRRX_EL1 get() {
    if (null == instance) {
      instance = new MOSDTRRX_EL1();
    }
    return instance;
  }

  private MOSDTRRX_EL1() {
    super("MOSDTRRX_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
