/*
 * Lazily builds and caches one MetaAddressingMode named "MPAR_EL1" of type TypeDefs.DWORD, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPAR_EL1 extends MetaAddressingMode {

  private static MPAR_EL1 instance = null;

  public static MPAR_EL1 get() {
    if (null == instance) {
      instance = new MPAR_EL1();
    }
    return instance;
  }

  private MPAR_EL1() {
    super("MPAR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
