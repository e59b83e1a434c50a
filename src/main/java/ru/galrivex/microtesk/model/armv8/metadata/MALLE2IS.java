/*
 * Supplies one shared MetaAddressingMode named "MALLE2IS" whose type argument is null; get()
 * builds it on its first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MALLE2IS extends MetaAddressingMode {
  private static MALLE2IS instance = null;
  public static MALLE2IS get() {
    if (null == instance) {
      instance = new MALLE2IS();
    }
    return instance;
  }

  private MALLE2IS() {
    super("MALLE2IS", null, false, false, false, false, false, 0);
  }
  
}
