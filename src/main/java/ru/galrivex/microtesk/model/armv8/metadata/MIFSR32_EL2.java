/*
 * Holds the metadata addressing mode "MIFSR32_EL2" of type TypeDefs.DWORD, built lazily and handed
 * out by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIFSR32_EL2 extends MetaAddressingMode {

  private static MIFSR32_EL2 instance = null;

  /**
   * Creates the object on the first call and returns the stored one on later calls.
   */
  public static MIFSR32_EL2 get() {
    if (null == instance) {
      instance = new MIFSR32_EL2();
    }
    return instance;
  }

  private MIFSR32_EL2() {
    super("MIFSR32_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
