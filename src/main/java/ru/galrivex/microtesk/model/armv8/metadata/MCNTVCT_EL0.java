/*
 * Metadata for the addressing mode "MCNTVCT_EL0", with data type TypeDefs.DWORD. get creates the
 * single instance on demand and keeps it in a static field.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTVCT_EL0 extends MetaAddressingMode {

  private static MCNTVCT_EL0 instance = null;

  public static MCNTVCT_EL0 get() {
    if (null == instance) {
      instance = new MCNTVCT_EL0();
    }
    return instance;
  }

  private MCNTVCT_EL0() {
    super("MCNTVCT_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
