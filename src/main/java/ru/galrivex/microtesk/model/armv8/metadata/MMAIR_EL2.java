/*
 * Holds the metadata addressing mode "MMAIR_EL2" with type TypeDefs.DWORD, built lazily and handed
 * out by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMAIR_EL2 extends MetaAddressingMode {

  /**
   * Null until get first constructs and stores the object.
   */
  private static MMAIR_EL2 instance = null;

  public static MMAIR_EL2 get() {
    if (null == instance) {
      instance = new MMAIR_EL2();
    }
    return instance;
  }

  private MMAIR_EL2() {
    super("MMAIR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
