/*
 * Metadata for the addressing mode "MDLR_EL0", typed TypeDefs.DWORD. get constructs the instance
 * when its static field is null and otherwise returns the cached one.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDLR_EL0 extends MetaAddressingMode {

  private static MDLR_EL0 instance = null;

  public static MDLR_EL0 get() {
    if (null == instance) {
      instance = new MDLR_EL0();
    }
    return instance;
  }

  private MDLR_EL0() {
    super("MDLR_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
