/*
 * Metadata for the addressing mode "MELR_EL3", typed TypeDefs.DWORD. get constructs the instance
 * when the static field is still null and then returns that cached object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MELR_EL3 extends MetaAddressingMode {

  private static MELR_EL3 instance = null;

  public static MELR_EL3 get() {
    if (null == instance) {
      instance = new MELR_EL3();
    }
    return instance;
  }

  private MELR_EL3() {
    super("MELR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
