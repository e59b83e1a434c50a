/*
 * Lazily builds and caches one MetaAddressingMode named "MPMINTENSET_EL1" of type TypeDefs.DWORD,
 * with all five booleans false and 0 last; every later get() returns that same instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMINTENSET_EL1 extends MetaAddressingMode {

  private static MPMINTENSET_EL1 instance = null;

  public static MPMINTENSET_EL1 get() {
    if (null == instance) {
      instance = new MPMINTENSET_EL1();
    }
    return instance;
  }

  private MPMINTENSET_EL1() {
    super("MPMINTENSET_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
