/*
 * Provides the metadata addressing mode "MFPEXC32_EL2" of type TypeDefs.DWORD; get creates it once
 * and returns it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFPEXC32_EL2 extends MetaAddressingMode {

  private static MFPEXC32_EL2 instance = null;

  public static MFPEXC32_EL2 get() {
    if (null == instance) {
      instance = new MFPEXC32_EL2();
    }
    return instance;
  }

  /**
   * Private, so get is the only code that constructs it.
   */
  private MFPEXC32_EL2() {
    super("MFPEXC32_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
