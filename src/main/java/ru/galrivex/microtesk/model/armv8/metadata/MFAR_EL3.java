/*
 * Describes the metadata addressing mode "MFAR_EL3" with type TypeDefs.DWORD, built on demand and
 * shared through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFAR_EL3 extends MetaAddressingMode {

  private static MFAR_EL3 instance = null;

  /**
   * The first call finds the field null and constructs the object; later calls return that stored
   * object.
   */
  public static MFAR_EL3 get() {
    if (null == instance) {
      instance = new MFAR_EL3();
    }
    return instance;
  }

  private MFAR_EL3() {
    super("MFAR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
