/*
 * Supplies the metadata addressing mode "MLOREA_EL1" with type TypeDefs.DWORD, constructed once by
 * get and reused.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MLOREA_EL1 extends MetaAddressingMode {

  private static MLOREA_EL1 instance = null;

  public static MLOREA_EL1 get() {
    if (null == instance) {
      instance = new MLOREA_EL1();
    }
    return instance;
  }

  /**
   * Private constructor, so instances come only from get.
   */
  private MLOREA_EL1() {
    super("MLOREA_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
