/*
 * Describes the metadata addressing mode "MMIDR_EL1" of type TypeDefs.DWORD, created once by get
 * and then shared.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMIDR_EL1 extends MetaAddressingMode {

  private static MMIDR_EL1 instance = null;

  /**
   * The first call creates the object; every later call returns the one stored in the field.
   */
  public static MMIDR_EL1 get() {
    if (null == instance) {
      instance = new MMIDR_EL1();
    }
    return instance;
  }

  private MMIDR_EL1() {
    super("MMIDR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
