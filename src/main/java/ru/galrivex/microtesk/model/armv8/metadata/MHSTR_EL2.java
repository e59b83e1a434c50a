/*
 * Supplies the metadata addressing mode "MHSTR_EL2", typed TypeDefs.DWORD, constructed lazily and
 * shared via get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MHSTR_EL2 extends MetaAddressingMode {

  private static MHSTR_EL2 instance = null;

  public static MHSTR_EL2 get() {
    if (null == instance) {
      instance = new MHSTR_EL2();
    }
    return instance;
  }

  /**
   * Private, so only get inside this class creates the instance.
   */
  private MHSTR_EL2() {
    super("MHSTR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
