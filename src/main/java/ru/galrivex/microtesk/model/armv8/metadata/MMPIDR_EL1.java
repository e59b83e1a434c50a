/*
 * Lazily builds and caches one MetaAddressingMode named "MMPIDR_EL1" of type TypeDefs.DWORD, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMPIDR_EL1 extends MetaAddressingMode {

  private static MMPIDR_EL1 instance = null;

  public static MMPIDR_EL1 get() {
    if (null == instance) {
      instance = new MMPIDR_EL1();
    }
    return instance;
  }

  private MMPIDR_EL1() {
    super("MMPIDR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
