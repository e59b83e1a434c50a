/*
 * Lazily builds and caches one MetaAddressingMode named "MPMINTENCLR_EL1" of type TypeDefs.DWORD,
 * with all five booleans false and 0 last; every later get() returns that same instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMINTENCLR_EL1 extends MetaAddressingMode {

  private static MPMINTENCLR_EL1 instance = null;

  public static MPMINTENCLR_EL1 get() {
    if (null == instance) {
      instance = new MPMINTENCLR_EL1();
    }
    return instance;
  }

  private MPMINTENCLR_EL1() {
    super("MPMINTENCLR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
