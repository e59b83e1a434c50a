/*
 * Keeps one MetaAddressingMode named "MREVIDR_EL1" of type TypeDefs.DWORD, created with five false
 * booleans and 0 on the first get() and reused afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MREVIDR_EL1 extends MetaAddressingMode {

  private static MREVIDR_EL1 instance = null;

  public static MREVIDR_EL1 get() {
    if (null == instance) {
      instance = new MREVIDR_EL1();
    }
    return instance;
  }

  private MREVIDR_EL1() {
    super("MREVIDR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
