/*
 * Metadata for the addressing mode "MCPTR_EL2", with data type TypeDefs.DWORD. get creates the
 * instance when the static field is null and returns the cached one afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCPTR_EL2 extends MetaAddressingMode {

  private static MCPTR_EL2 instance = null;

  public static MCPTR_EL2 get() {
    if (null == instance) {
      instance = new MCPTR_EL2();
    }
    return instance;
  }

  private MCPTR_EL2() {
    super("MCPTR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
