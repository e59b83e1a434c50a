/*
 * Metadata for the addressing mode "MCTR_EL0", typed TypeDefs.DWORD. get creates the instance on
 * its first call and returns the stored object on each later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCTR_EL0 extends MetaAddressingMode {

  private static MCTR_EL0 instance = null;

  public static MCTR_EL0 get() {
    if (null == instance) {
      instance = new MCTR_EL0();
    }
    return instance;
  }

  private MCTR_EL0() {
    super("MCTR_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
