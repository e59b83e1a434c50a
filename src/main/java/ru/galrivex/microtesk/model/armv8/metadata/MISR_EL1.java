/*
 * Supplies the metadata addressing mode "MISR_EL1" of type TypeDefs.DWORD, built lazily and
 * returned by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MISR_EL1 extends MetaAddressingMode {

  private static MISR_EL1 instance = null;

  /**
   * A null field leads to construction; later calls return the object kept here.
   */
  public static MISR_EL1 get() {
    if (null == instance) {
      instance = new MISR_EL1();
    }
    return instance;
  }

  private MISR_EL1() {
    super("MISR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
