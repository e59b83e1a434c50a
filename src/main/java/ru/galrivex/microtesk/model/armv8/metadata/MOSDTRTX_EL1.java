/*
 * Lazily builds and caches one MetaAddressingMode named "MOSDTRTX_EL1" of type TypeDefs.DWORD,
 * with all five booleans false and 0 last; every get() returns that same instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MOSDTRTX_EL1 extends MetaAddressingMode {

  private static MOSDTRTX_EL1 instance = null;

  public static MOSDTRTX_EL1 get() {
    if (null == instance) {
      instance = new MOSDTRTX_EL1();
    }
    return instance;
  }

  private MOSDTRTX_EL1() {
    super("MOSDTRTX_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
