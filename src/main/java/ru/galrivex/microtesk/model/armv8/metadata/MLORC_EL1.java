/*
 * Describes the metadata addressing mode "MLORC_EL1" of type TypeDefs.DWORD, created on demand and
 * shared via get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MLORC_EL1 extends MetaAddressingMode {

  private static MLORC_EL1 instance = null;

  /**
   * The first call builds the object; later calls return the stored one.
   */
  public static MLORC_EL1 get() {
    if (null == instance) {
      instance = new MLORC_EL1();
    }
    return instance;
  }

  private MLORC_EL1() {
    super("MLORC_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
