/*
 * Lazily builds and caches one MetaAddressingMode named "MSDER32_EL3" of type TypeDefs.DWORD, with
 * all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSDER32_EL3 extends MetaAddressingMode {

  private static MSDER32_EL3 instance = null;

  public static MSDER32_EL3 get() {
    if (null == instance) {
      instance = new MSDER32_EL3();
    }
    return instance;
  }

  private MSDER32_EL3() {
    super("MSDER32_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
