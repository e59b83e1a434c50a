/*
 * Holds the metadata addressing mode "MLORID_EL1", typed TypeDefs.DWORD, built lazily and returned
 * by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MLORID_EL1 extends MetaAddressingMode {

  private static MLORID_EL1 instance = null;

  /**
   * Constructs when the field is null and otherwise returns the cached object.
   */
  public static MLORID_EL1 get() {
    if (null == instance) {
      instance = new MLORID_EL1();
    }
    return instance;
  }

  private MLORID_EL1() {
    super("MLORID_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
