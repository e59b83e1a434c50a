/*
 * Describes the metadata addressing mode "MMAIR_EL3", typed TypeDefs.DWORD, created on first use
 * through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMAIR_EL3 extends MetaAddressingMode {

  private static MMAIR_EL3 instance = null;

  /**
   * Creates the object when the field is null, otherwise returns the stored one.
   */
  public static MMAIR_EL3 get() {
    if (null == instance) {
      instance = new MMAIR_EL3();
    }
    return instance;
  }

  private MMAIR_EL3() {
    super("MMAIR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
