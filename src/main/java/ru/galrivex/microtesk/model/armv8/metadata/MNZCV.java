/*
 * Lazily builds and caches one MetaAddressingMode named "MNZCV" of type TypeDefs.DWORD, with all
 * five booleans false and 0 last, returned by get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MNZCV extends MetaAddressingMode {

  private static MNZCV instance = null;

  public static MNZCV get() {
    if (null == instance) {
      instance = new MNZCV();
    }
    return instance;
  }

  private MNZCV() {
    super("MNZCV", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
