/*
 * Holds the metadata addressing mode "MHACR_EL2", typed TypeDefs.DWORD, which get builds lazily
 * and then reuses.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MHACR_EL2 extends MetaAddressingMode {

  private static MHACR_EL2 instance = null;

  public static MHACR_EL2 get() {
    if (null == instance) {
      instance = new MHACR_EL2();
    }
    return instance;
  }

  /**
   * The five boolean arguments are all false and the trailing int is 0.
   */
  private MHACR_EL2() {
    super("MHACR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
