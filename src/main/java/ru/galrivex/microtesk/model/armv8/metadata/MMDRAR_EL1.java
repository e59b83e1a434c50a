/*
 * Describes the metadata addressing mode "MMDRAR_EL1" with type TypeDefs.DWORD, created on first
 * request via get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMDRAR_EL1 extends MetaAddressingMode {

  private static MMDRAR_EL1 instance = null;

  public static MMDRAR_EL1 get() {
    if (null == instance) {
      instance = new MMDRAR_EL1();
    }
    return instance;
  }

  /**
   * Private; all boolean arguments are false and the trailing int is 0.
   */
  private MMDRAR_EL1() {
    super("MMDRAR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
