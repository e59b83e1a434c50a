/*
 * Supplies one shared MetaAddressingMode named "MCNTKCTL_EL1" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on its first call and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTKCTL_EL1 extends MetaAddressingMode {
  private static MCNTKCTL_EL1 instance = null;
  public static MCNTKCTL_EL1 get() {
    if (null == instance) {
      instance = new MCNTKCTL_EL1();
    }
    return instance;
  }

  private MCNTKCTL_EL1() {
    super("MCNTKCTL_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
