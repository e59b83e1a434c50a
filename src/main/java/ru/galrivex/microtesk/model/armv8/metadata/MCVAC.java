/*
 * Metadata for the addressing mode "MCVAC", with the type argument passed as null. Only get
 * constructs it, once, and then returns the cached instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCVAC extends MetaAddressingMode {

  private static MCVAC instance = null;

  public static MCVAC get() {
    if (null == instance) {
      instance = new MCVAC();
    }
    return instance;
  }

  private MCVAC() {
    super("MCVAC", null, false, false, false, false, false, 0);
  }
}
