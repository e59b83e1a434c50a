/*
 * Supplies one addressing-mode descriptor named MTPIDRRO_EL0 of type TypeDefs.DWORD. get()
 * allocates it on the first call, stores it in the static field and returns that object
 * thereafter.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MTPIDRRO_EL0 extends MetaAddressingMode {

  private static MTPIDRRO_EL0 instance = null;

  public static MTPIDRRO_EL0 get() {
    if (null == instance) {
      instance = new MTPIDRRO_EL0();
    }
    return instance;
  }

  private MTPIDRRO_EL0() {
    super("MTPIDRRO_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
