/*
 * Describes the metadata addressing mode "MHPFAR_EL2" of type TypeDefs.DWORD, built on demand
 * through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MHPFAR_EL2 extends MetaAddressingMode {

  private static MHPFAR_EL2 instance = null;

  /**
   * A null field triggers construction; every later call returns the object stored here.
   */
  public static MHPFAR_EL2 get() {
    if (null == instance) {
      instance = new MHPFAR_EL2();
    }
    return instance;
  }

  private MHPFAR_EL2() {
    super("MHPFAR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
