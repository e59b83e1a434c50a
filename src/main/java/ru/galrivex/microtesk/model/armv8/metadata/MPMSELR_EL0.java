/*
 * Lazily builds and caches one MetaAddressingMode named "MPMSELR_EL0" of type TypeDefs.DWORD, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMSELR_EL0 extends MetaAddressingMode {

  private static MPMSELR_EL0 instance = null;

  public static MPMSELR_EL0 get() {
    if (null == instance) {
      instance = new MPMSELR_EL0();
    }
    return instance;
  }

  private MPMSELR_EL0() {
    super("MPMSELR_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
