/*
 * Metadata for the addressing mode "MDBGCLAIMCLR_EL1", with data type TypeDefs.DWORD. get builds
 * the instance on its first call and keeps returning that cached object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGCLAIMCLR_EL1 extends MetaAddressingMode {

  private static MDBGCLAIMCLR_EL1 instance = null;

  public static MDBGCLAIMCLR_EL1 get() {
    if (null == instance) {
      instance = new MDBGCLAIMCLR_EL1();
    }
    return instance;
  }

  private MDBGCLAIMCLR_EL1() {
    super("MDBGCLAIMCLR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
