/*
 * Supplies one shared MetaAddressingMode named "MAFSR1_EL2" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on first call and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MAFSR1_EL2 extends MetaAddressingMode {
  private static MAFSR1_EL2 instance = null;
  public static MAFSR1_EL2 get() {
    if (null == instance) {
      instance = new MAFSR1_EL2();
    }
    return instance;
  }

  private MAFSR1_EL2() {
    super("MAFSR1_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
