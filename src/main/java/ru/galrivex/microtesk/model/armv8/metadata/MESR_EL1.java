/*
 * Metadata for the addressing mode "MESR_EL1", with data type TypeDefs.DWORD. get creates one
 * instance on demand, since the constructor is private, and reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MESR_EL1 extends MetaAddressingMode {

  private static MESR_EL1 instance = null;

  public static MESR_EL1 get() {
    if (null == instance) {
      instance = new MESR_EL1();
    }
    return instance;
  }

  private MESR_EL1() {
    super("MESR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
