/*
 * Metadata for the addressing mode "MESR_EL2", with data type TypeDefs.DWORD. get constructs the
 * instance the first time it runs and keeps returning that same object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MESR_EL2 extends MetaAddressingMode {

  private static MESR_EL2 instance = null;

  public static MESR_EL2 get() {
    if (null == instance) {
      instance = new MESR_EL2();
    }
    return instance;
  }

  private MESR_EL2() {
    super("MESR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
