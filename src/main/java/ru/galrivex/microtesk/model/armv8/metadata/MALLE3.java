/*
 * Supplies one shared MetaAddressingMode named "MALLE3" whose type argument is null; get() builds
 * it on first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MALLE3 extends MetaAddressingMode {
  private static MALLE3 instance = null;
  public static MALLE3 get() {
    if (null == instance) {
      instance = new MALLE3();
    }
    return instance;
  }

  private MALLE3() {
    super("MALLE3", null, false, false, false, false, false, 0);
  }
  
}
