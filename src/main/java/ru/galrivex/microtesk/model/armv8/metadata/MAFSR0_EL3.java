/*
 * Supplies one shared MetaAddressingMode named "MAFSR0_EL3" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on first call and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MAFSR0_EL3 extends MetaAddressingMode {
  private static MAFSR0_EL3 instance = null;
  public static MAFSR0_EL3 get() {
    if (null == instance) {
      instance = new MAFSR0_EL3();
    }
    return instance;
  }

  private MAFSR0_EL3() {
    super("MAFSR0_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
