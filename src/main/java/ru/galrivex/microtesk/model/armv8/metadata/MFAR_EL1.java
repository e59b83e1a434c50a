/*
 * Metadata for the addressing mode "MFAR_EL1", with data type TypeDefs.DWORD. get builds the
 * instance when its static field is null and returns the stored one afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFAR_EL1 extends MetaAddressingMode {

  private static MFAR_EL1 instance = null;

  public static MFAR_EL1 get() {
    if (null == instance) {
      instance = new MFAR_EL1();
    }
    return instance;
  }

  private MFAR_EL1() {
    super("MFAR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
