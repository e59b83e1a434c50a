/*
 * Metadata for the addressing mode "MDBGAUTHSTATUS_EL1", with data type TypeDefs.DWORD. get builds
 * the instance when the static field is null and afterwards returns that stored object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGAUTHSTATUS_EL1 extends MetaAddressingMode {

  private static MDBGAUTHSTATUS_EL1 instance = null;

  public static MDBGAUTHSTATUS_EL1 get() {
    if (null == instance) {
      instance = new MDBGAUTHSTATUS_EL1();
    }
    return instance;
  }

  private MDBGAUTHSTATUS_EL1() {
    super("MDBGAUTHSTATUS_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
