/*
 * Lazily builds and caches one MetaAddressingMode named "MPAN" of type TypeDefs.DWORD, with all
 * five booleans false and 0 last, returned by get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MPAN extends MetaAddressingMode {

  private static MPAN instance = null;

  public static MPAN get() {
    if (null == instance) {
      instance = new MPAN();
    }
    return instance;
  }

  private MPAN() {
    super("MPAN", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
