/*
 * Metadata for the addressing mode "MDCZID_EL0", with data type TypeDefs.DWORD. get lazily builds
 * one instance and returns that same object on later calls.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDCZID_EL0 extends MetaAddressingMode {

  private static MDCZID_EL0 instance = null;

  public static MDCZID_EL0 get() {
    if (null == instance) {
      instance = new MDCZID_EL0();
    }
    return instance;
  }

  private MDCZID_EL0() {
    super("MDCZID_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
