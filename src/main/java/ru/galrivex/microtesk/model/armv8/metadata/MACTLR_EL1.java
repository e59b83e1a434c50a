/*
 * Supplies one shared MetaAddressingMode named "MACTLR_EL1" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on first call and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MACTLR_EL1 extends MetaAddressingMode {
  private static MACTLR_EL1 instance = null;
  public static MACTLR_EL1 get() {
    if (null == instance) {
      instance = new MACTLR_EL1();
    }
    return instance;
  }

  private MACTLR_EL1() {
    super("MACTLR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
