/*
 * Provides the metadata addressing mode "MHCR_EL2" with type TypeDefs.DWORD, created by get on
 * first use.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MHCR_EL2 extends MetaAddressingMode {

  /**
   * Caches the single object that get hands back after the first call.
   */
  private static MHCR_EL2 instance = null;

  public static MHCR_EL2 get() {
    if (null == instance) {
      instance = new MHCR_EL2();
    }
    return instance;
  }

  private MHCR_EL2() {
    super("MHCR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
