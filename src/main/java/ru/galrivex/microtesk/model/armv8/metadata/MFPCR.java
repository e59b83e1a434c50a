/*
 * Supplies the metadata addressing mode "MFPCR", typed TypeDefs.DWORD, as a lazily created object
 * reached through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFPCR extends MetaAddressingMode {

  /**
   * Stays null until get runs for the first time.
   */
  private static MFPCR instance = null;

  public static MFPCR get() {
    if (null == instance) {
      instance = new MFPCR();
    }
    return instance;
  }

  private MFPCR() {
    super("MFPCR", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
