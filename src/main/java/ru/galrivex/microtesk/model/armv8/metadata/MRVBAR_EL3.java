/*
 * Keeps one MetaAddressingMode named "MRVBAR_EL3" of type TypeDefs.DWORD, created with five false
 * booleans and 0 on the first get() and reused afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MRVBAR_EL3 extends MetaAddressingMode {

  private static MRVBAR_EL3 instance = null;

  public static MRVBAR_EL3 get() {
    if (null == instance) {
      instance = new MRVBAR_EL3();
    }
    return instance;
  }

  private MRVBAR_EL3() {
    super("MRVBAR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
