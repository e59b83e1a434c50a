/*
 * Describes the addressing mode "MZVA" as metadata with a null value type and no added arguments,
 * shared through one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MZVA extends MetaAddressingMode {

  private static MZVA instance = null;

  /**
   * Creates the instance on first use and returns the cached one afterwards.
   */
  public static MZVA get() {
    if (null == instance) {
      instance = new MZVA();
    }
    return instance;
  }

  private MZVA() {
    super("MZVA", null, false, false, false, false, false, 0);
  }
}
