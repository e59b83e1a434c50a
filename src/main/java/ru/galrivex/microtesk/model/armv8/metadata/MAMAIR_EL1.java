/*
 * Supplies one shared MetaAddressingMode named "MAMAIR_EL1" with type TypeDefs.DWORD; the
 * constructor is private, so get() builds it on first call and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MAMAIR_EL1 extends MetaAddressingMode {
  private static MAMAIR_EL1 instance = null;
  public static MAMAIR_EL1 get() {
    if (null == instance) {
      instance = new MAMAIR_EL1();
    }
    return instance;
  }

  private MAMAIR_EL1() {
    super("MAMAIR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
  
}
