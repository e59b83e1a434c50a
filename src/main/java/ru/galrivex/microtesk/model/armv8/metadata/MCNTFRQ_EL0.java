/*
 * Supplies one shared MetaAddressingMode named "MCNTFRQ_EL0" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on its first call and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTFRQ_EL0 extends MetaAddressingMode {
  private static MCNTFRQ_EL0 instance = null;
  public static MCNTFRQ_EL0 get() {
    if (null == instance) {
      instance = new MCNTFRQ_EL0();
    }
    return instance;
  }

  private MCNTFRQ_EL0() {
    super("MCNTFRQ_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
