/*
 * Provides the metadata addressing mode "MMDCCINT_EL1" of type TypeDefs.DWORD, constructed lazily
 * and returned by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMDCCINT_EL1 extends MetaAddressingMode {

  private static MMDCCINT_EL1 instance = null;

  public static MMDCCINT_EL1 get() {
    if (null == instance) {
      instance = new MMDCCINT_EL1();
    }
    return instance;
  }

  /**
   * Private constructor, so only get in this class creates the object.
   */
  private MMDCCINT_EL1() {
    super("MMDCCINT_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
