/*
 * Holds the metadata addressing mode "MMDCR_EL3" of type TypeDefs.DWORD, constructed lazily and
 * handed out by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMDCR_EL3 extends MetaAddressingMode {

  private static MMDCR_EL3 instance = null;

  /**
   * A null field leads to construction; afterwards the stored object is returned.
   */
  public static MMDCR_EL3 get() {
    if (null == instance) {
      instance = new MMDCR_EL3();
    }
    return instance;
  }

  private MMDCR_EL3() {
    super("MMDCR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
