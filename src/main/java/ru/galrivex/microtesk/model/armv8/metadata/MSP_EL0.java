/*
 * Provides a single shared addressing-mode descriptor named MSP_EL0 with type TypeDefs.DWORD.
 * get() constructs it on first request and returns the cached object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSP_EL0 extends MetaAddressingMode {

  private static MSP_EL0 instance = null;

  public static MSP_EL0 get() {
    if (null == instance) {
      instance = new MSP_EL0();
    }
    return instance;
  }

  private MSP_EL0() {
    super("MSP_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
