/*
 * Provides the metadata addressing mode "MIVAC" with null as its type, built on first call to get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIVAC extends MetaAddressingMode {

  private static MIVAC instance = null;

  /**
   * Creates the object while the field is null and reuses it afterwards.
   */
  public static MIVAC get() {
    if (null == instance) {
      instance = new MIVAC();
    }
    return instance;
  }

  private MIVAC() {
    super("MIVAC", null, false, false, false, false, false, 0);
  }
}
