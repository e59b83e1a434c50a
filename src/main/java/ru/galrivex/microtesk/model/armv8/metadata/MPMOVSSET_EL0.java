/*
 * Lazily builds and caches one MetaAddressingMode named "MPMOVSSET_EL0" of type TypeDefs.DWORD,
 * with all five booleans false and 0 last; every get() returns that same instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMOVSSET_EL0 extends MetaAddressingMode {

  private static MPMOVSSET_EL0 instance = null;

  public static MPMOVSSET_EL0 get() {
    if (null == instance) {
      instance = new MPMOVSSET_EL0();
    }
    return instance;
  }

  private MPMOVSSET_EL0() {
    super("MPMOVSSET_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
