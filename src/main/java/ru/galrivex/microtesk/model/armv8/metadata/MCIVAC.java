/*
 * Supplies one shared MetaAddressingMode named "MCIVAC" whose type argument is null; get() builds
 * it on first call, then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCIVAC extends MetaAddressingMode {
  private static MCIVAC instance = null;
  public static MCIVAC get() {
    if (null == instance) {
      instance = new MCIVAC();
    }
    return instance;
  }

  private MCIVAC() {
    super("MCIVAC", null, false, false, false, false, false, 0);
  }
  
}
