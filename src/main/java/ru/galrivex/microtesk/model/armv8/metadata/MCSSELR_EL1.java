/*
 * Metadata for the addressing mode "MCSSELR_EL1", with data type TypeDefs.DWORD. get constructs
 * one instance lazily and hands back that same object on every call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCSSELR_EL1 extends MetaAddressingMode {

  private static MCSSELR_EL1 instance = null;

  public static MCSSELR_EL1 get() {
    if (null == instance) {
      instance = new MCSSELR_EL1();
    }
    return instance;
  }

  private MCSSELR_EL1() {
    super("MCSSELR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
