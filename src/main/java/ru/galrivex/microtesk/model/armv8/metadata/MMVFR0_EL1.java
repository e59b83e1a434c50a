/*
 * Keeps one MetaAddressingMode named "MMVFR0_EL1" of type TypeDefs.DWORD, created with five false
 * booleans and 0 on the first get() and reused afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMVFR0_EL1 extends MetaAddressingMode {

  private static MMVFR0_EL1 instance = null;

  public static MMVFR0_EL1 get() {
    if (null == instance) {
      instance = new MMVFR0_EL1();
    }
    return instance;
  }

  private MMVFR0_EL1() {
    super("MMVFR0_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
