/*
 * Metadata for the addressing mode "MFAR_EL2", with data type TypeDefs.DWORD. get constructs the
 * instance on first use, since the constructor is private, and returns the cached reference after
 * that.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFAR_EL2 extends MetaAddressingMode {

  private static MFAR_EL2 instance = null;

  public static MFAR_EL2 get() {
    if (null == instance) {
      instance = new MFAR_EL2();
    }
    return instance;
  }

  private MFAR_EL2() {
    super("MFAR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
