/*
 * Supplies one shared MetaAddressingMode named "MALLE1IS" whose type argument is null; get()
 * builds it on its first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MALLE1IS extends MetaAddressingMode {
  private static MALLE1IS instance = null;
  public static MALLE1IS get() {
    if (null == instance) {
      instance = new MALLE1IS();
    }
    return instance;
  }

  private MALLE1IS() {
    super("MALLE1IS", null, false, false, false, false, false, 0);
  }
  
}
