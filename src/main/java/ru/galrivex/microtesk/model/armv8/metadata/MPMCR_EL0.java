/*
 * Lazily builds and caches one MetaAddressingMode named "MPMCR_EL0" whose type is
 * TypeDefs.PMCR_EL0_Type rather than DWORD, with five false booleans and 0 last.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPMCR_EL0 extends MetaAddressingMode {

  private static MPMCR_EL0 instance = null;

  public static MPMCR_EL0 get() {
    if (null == instance) {
      instance = new MPMCR_EL0();
    }
    return instance;
  }

  private MPMCR_EL0() {
    super("MPMCR_EL0", TypeDefs.PMCR_EL0_Type, false, false, false, false, false, 0);
  }
}
