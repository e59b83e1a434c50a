/*
 * Supplies the metadata addressing mode "MMDCR_EL2", typed TypeDefs.DWORD, which get creates once
 * and then shares.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMDCR_EL2 extends MetaAddressingMode {

  /**
   * Holds the object that get builds on its first call.
   */
  private static MMDCR_EL2 instance = null;

  public static MMDCR_EL2 get() {
    if (null == instance) {
      instance = new MMDCR_EL2();
    }
    return instance;
  }

  private MMDCR_EL2() {
    super("MMDCR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
