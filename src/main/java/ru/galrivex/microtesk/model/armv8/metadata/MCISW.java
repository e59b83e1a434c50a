/*
 * Supplies one shared MetaAddressingMode named "MCISW" whose type argument is null; get() builds
 * it on first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCISW extends MetaAddressingMode {
  private static MCISW instance = null;
  public static MCISW get() {
    if (null == instance) {
      instance = new MCISW();
    }
    return instance;
  }

  private MCISW() {
    super("MCISW", null, false, false, false, false, false, 0);
  }
  
}
