/*
 * Lazily builds and caches one MetaAddressingMode named "MPMXEVTYPER_EL0" of type TypeDefs.DWORD,
 * with no arguments added, all five booleans false and 0 last, returned by get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMXEVTYPER_EL0 extends MetaAddressingMode {

  private static MPMXEVTYPER_EL0 instance = null;

  public static MPMXEVTYPER_EL0 get() {
    if (null == instance) {
      instance = new MPMXEVTYPER_EL0();
    }
    return instance;
  }

  private MPMXEVTYPER_EL0() {
    super("MPMXEVTYPER_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
