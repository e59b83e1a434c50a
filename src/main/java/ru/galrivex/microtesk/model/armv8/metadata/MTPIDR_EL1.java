/*
 * Supplies one addressing-mode descriptor named MTPIDR_EL1 of type TypeDefs.DWORD. get() allocates
 * it on the first call, stores it in the static field and returns it thereafter.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MTPIDR_EL1 extends MetaAddressingMode {

  private static MTPIDR_EL1 instance = null;

  public static MTPIDR_EL1 get() {
    if (null == instance) {
      instance = new MTPIDR_EL1();
    }
    return instance;
  }

  private MTPIDR_EL1() {
    super("MTPIDR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
