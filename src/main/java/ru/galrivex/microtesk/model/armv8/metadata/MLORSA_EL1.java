/*
 * Provides the metadata addressing mode "MLORSA_EL1" with type TypeDefs.DWORD, which get creates
 * lazily and reuses.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MLORSA_EL1 extends MetaAddressingMode {

  private static MLORSA_EL1 instance = null;

  /**
   * A null field triggers construction; every later call returns the stored object.
   */
  public static MLORSA_EL1 get() {
    if (null == instance) {
      instance = new MLORSA_EL1();
    }
    return instance;
  }

  private MLORSA_EL1() {
    super("MLORSA_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
