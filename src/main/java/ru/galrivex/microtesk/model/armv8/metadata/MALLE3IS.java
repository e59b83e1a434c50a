/*
 * Supplies one shared MetaAddressingMode named "MALLE3IS" whose type argument is null; get()
 * builds it on its first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MALLE3IS extends MetaAddressingMode {
  private static MALLE3IS instance = null;
  public static MALLE3IS get() {
    if (null == instance) {
      instance = new MALLE3IS();
    }
    return instance;
  }

  private MALLE3IS() {
    super("MALLE3IS", null, false, false, false, false, false, 0);
  }
  
}
