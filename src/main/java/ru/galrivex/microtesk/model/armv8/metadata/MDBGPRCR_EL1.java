/*
 * Metadata for the addressing mode "MDBGPRCR_EL1", typed TypeDefs.DWORD. get creates the instance
 * once, since the constructor is private, and returns the cached reference afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGPRCR_EL1 extends MetaAddressingMode {

  private static MDBGPRCR_EL1 instance = null;

  public static MDBGPRCR_EL1 get() {
    if (null == instance) {
      instance = new MDBGPRCR_EL1();
    }
    return instance;
  }

  private MDBGPRCR_EL1() {
    super("MDBGPRCR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
