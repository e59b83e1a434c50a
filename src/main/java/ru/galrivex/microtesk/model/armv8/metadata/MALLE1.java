/*
 * Supplies one shared MetaAddressingMode named "MALLE1" whose type argument is null; get() builds
 * it on first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MALLE1 extends MetaAddressingMode {
  private static MALLE1 instance = null;
  public static MALLE1 get() {
    if (null == instance) {
      instance = new MALLE1();
    }
    return instance;
  }

  private MALLE1() {
    super("MALLE1", null, false, false, false, false, false, 0);
  }
  
}
