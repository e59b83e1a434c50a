/*
 * Lazily builds and caches one MetaAddressingMode named "MSCR_EL3" of type TypeDefs.DWORD, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSCR_EL3 extends MetaAddressingMode {

  private static MSCR_EL3 instance = null;

  public static MSCR_EL3 get() {
    if (null == instance) {
      instance = new MSCR_EL3();
    }
    return instance;
  }

  private MSCR_EL3() {
    super("MSCR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
