/*
 * Metadata for the addressing mode "MDACR32_EL2", with data type TypeDefs.DWORD. get constructs
 * the instance the first time it is called and caches it in a static field.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDACR32_EL2 extends MetaAddressingMode {

  private static MDACR32_EL2 instance = null;

  public static MDACR32_EL2 get() {
    if (null == instance) {
      instance = new MDACR32_EL2();
    }
    return instance;
  }

  private MDACR32_EL2() {
    super("MDACR32_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
