/*
 * Describes the metadata addressing mode "MMDCCSR_EL0" with type TypeDefs.DWORD, built on demand
 * through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMDCCSR_EL0 extends MetaAddressingMode {

  private static MMDCCSR_EL0 instance = null;

  /**
   * The first call constructs the object; later calls return the cached one.
   */
  public static MMDCCSR_EL0 get() {
    if (null == instance) {
      instance = new MMDCCSR_EL0();
    }
    return instance;
  }

  private MMDCCSR_EL0() {
    super("MMDCCSR_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
