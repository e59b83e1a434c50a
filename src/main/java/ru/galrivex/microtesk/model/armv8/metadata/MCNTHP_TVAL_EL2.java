/*
 * Supplies one shared MetaAddressingMode named "MCNTHP_TVAL_EL2" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on its first call and reuses that object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTHP_TVAL_EL2 extends MetaAddressingMode {
  private static MCNTHP_TVAL_EL2 instance = null;
  public static MCNTHP_TVAL_EL2 get() {
    if (null == instance) {
      instance = new MCNTHP_TVAL_EL2();
    }
    return instance;
  }

  private MCNTHP_TVAL_EL2() {
    super("MCNTHP_TVAL_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
