/*
 * Metadata for the addressing mode "MELR_EL1", with data type TypeDefs.DWORD. Only get reaches the
 * private constructor; it builds the instance once and reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MELR_EL1 extends MetaAddressingMode {

  private static MELR_EL1 instance = null;

  public static MELR_EL1 get() {
    if (null == instance) {
      instance = new MELR_EL1();
    }
    return instance;
  }

  private MELR_EL1() {
    super("MELR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
