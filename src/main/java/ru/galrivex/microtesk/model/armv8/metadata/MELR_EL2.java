/*
 * Metadata for the addressing mode "MELR_EL2", with data type TypeDefs.DWORD. get builds the
 * instance on its first call and returns the same object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MELR_EL2 extends MetaAddressingMode {

  private static MELR_EL2 instance = null;

  public static MELR_EL2 get() {
    if (null == instance) {
      instance = new MELR_EL2();
    }
    return instance;
  }

  private MELR_EL2() {
    super("MELR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
