/*
 * Supplies one shared MetaAddressingMode named "MALLE2" whose type argument is null; get() builds
 * it on first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MALLE2 extends MetaAddressingMode {
  private static MALLE2 instance = null;
  public static MALLE2 get() {
    if (null == instance) {
      instance = new MALLE2();
    }
    return instance;
  }

  private MALLE2() {
    super("MALLE2", null, false, false, false, false, false, 0);
  }
  
}
