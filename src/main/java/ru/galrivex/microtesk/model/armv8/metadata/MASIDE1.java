/*
 * Supplies one shared MetaAddressingMode named "MASIDE1" whose type argument is null; get() builds
 * it on its first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MASIDE1 extends MetaAddressingMode {
  private static MASIDE1 instance = null;
  public static MASIDE1 get() {
    if (null == instance) {
      instance = new MASIDE1();
    }
    return instance;
  }

  private MASIDE1() {
    super("MASIDE1", null, false, false, false, false, false, 0);
  }
  
}
