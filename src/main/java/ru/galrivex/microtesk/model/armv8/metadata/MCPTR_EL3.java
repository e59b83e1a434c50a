/*
 * Metadata for the addressing mode "MCPTR_EL3", typed TypeDefs.DWORD. The private constructor runs
 * only through get, which builds the instance on first use and reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCPTR_EL3 extends MetaAddressingMode {

  private static MCPTR_EL3 instance = null;

  public static MCPTR_EL3 get() {
    if (null == instance) {
      instance = new MCPTR_EL3();
    }
    return instance;
  }

  private MCPTR_EL3() {
    super("MCPTR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
