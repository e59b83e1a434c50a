/*
 * Supplies one shared MetaAddressingMode named "MASIDE1IS" whose type argument is null; get()
 * builds it on its first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MASIDE1IS extends MetaAddressingMode {
  private static MASIDE1IS instance = null;
  public static MASIDE1IS get() {
    if (null == instance) {
      instance = new MASIDE1IS();
    }
    return instance;
  }

  private MASIDE1IS() {
    super("MASIDE1IS", null, false, false, false, false, false, 0);
  }
  
}
