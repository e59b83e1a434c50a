/*
 * Metadata for the addressing mode "MDBGVCR32_EL2", with data type TypeDefs.DWORD. get constructs
 * the instance on its first call and then returns it from the static field.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGVCR32_EL2 extends MetaAddressingMode {

  private static MDBGVCR32_EL2 instance = null;

  public static MDBGVCR32_EL2 get() {
    if (null == instance) {
      instance = new MDBGVCR32_EL2();
    }
    return instance;
  }

  private MDBGVCR32_EL2() {
    super("MDBGVCR32_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
