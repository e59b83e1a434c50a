/*
 * Describes the metadata addressing mode "MMAIR_EL1", typed TypeDefs.DWORD, constructed on demand
 * and shared by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMAIR_EL1 extends MetaAddressingMode {

  private static MMAIR_EL1 instance = null;

  public static MMAIR_EL1 get() {
    if (null == instance) {
      instance = new MMAIR_EL1();
    }
    return instance;
  }

  /**
   * Private; the five boolean arguments are false and the last int is 0.
   */
  private MMAIR_EL1() {
    super("MMAIR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
