/*
 * Metadata for the addressing mode "MDBGDTR_EL0", with data type TypeDefs.DWORD. get builds the
 * single instance on first use and then hands back that same object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGDTR_EL0 extends MetaAddressingMode {

  private static MDBGDTR_EL0 instance = null;

  public static MDBGDTR_EL0 get() {
    if (null == instance) {
      instance = new MDBGDTR_EL0();
    }
    return instance;
  }

  private MDBGDTR_EL0() {
    super("MDBGDTR_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
