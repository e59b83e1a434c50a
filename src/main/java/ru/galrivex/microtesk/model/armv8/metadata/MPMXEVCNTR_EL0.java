/*
 * Lazily builds and caches one MetaAddressingMode named "MPMXEVCNTR_EL0" of type TypeDefs.DWORD,
 * with no arguments added, all five booleans false and 0 last.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMXEVCNTR_EL0 extends MetaAddressingMode {

  private static MPMXEVCNTR_EL0 instance = null;

  public static MPMXEVCNTR_EL0 get() {
    if (null == instance) {
      instance = new MPMXEVCNTR_EL0();
    }
    return instance;
  }

  private MPMXEVCNTR_EL0() {
    super("MPMXEVCNTR_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
