/*
 * Metadata for the addressing mode "MDBGDTRRX_EL0", with data type TypeDefs.DWORD. get constructs
 * the instance when the static field is null and returns the stored one.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGDTRRX_EL0 extends MetaAddressingMode {

  private static MDBGDTRRX_EL0 instance = null;

  public static MDBGDTRRX_EL0 get() {
    if (null == instance) {
      instance = new MDBGDTRRX_EL0();
    }
    return instance;
  }

  private MDBGDTRRX_EL0() {
    super("MDBGDTRRX_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
