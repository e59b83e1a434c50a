/*
 * Metadata for the addressing mode "MCNTVOFF_EL2", typed TypeDefs.DWORD. The instance comes only
 * from get, which constructs it when the static field is null and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTVOFF_EL2 extends MetaAddressingMode {

  private static MCNTVOFF_EL2 instance = null;

  public static MCNTVOFF_EL2 get() {
    if (null == instance) {
      instance = new MCNTVOFF_EL2();
    }
    return instance;
  }

  private MCNTVOFF_EL2() {
    super("MCNTVOFF_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
