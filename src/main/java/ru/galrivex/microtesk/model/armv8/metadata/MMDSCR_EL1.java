/*
 * Provides the metadata addressing mode "MMDSCR_EL1", typed TypeDefs.DWORD, built lazily and
 * reused through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMDSCR_EL1 extends MetaAddressingMode {

  private static MMDSCR_EL1 instance = null;

  /**
   * Constructs the object while the field is null and returns the cached value later.
   */
  public static MMDSCR_EL1 get() {
    if (null == instance) {
      instance = new MMDSCR_EL1();
    }
    return instance;
  }

  private MMDSCR_EL1() {
    super("MMDSCR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
