/*
 * Keeps one MetaAddressingMode named "MOSLSR_EL1" of type TypeDefs.DWORD, created with five false
 * booleans and 0 on the first get() and reused afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MOSLSR_EL1 extends MetaAddressingMode {

  private static MOSLSR_EL1 instance = null;

  public static MOSLSR_EL1 get() {
    if (null == instance) {
      instance = new MOSLSR_EL1();
    }
    return instance;
  }

  private MOSLSR_EL1() {
    super("MOSLSR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
