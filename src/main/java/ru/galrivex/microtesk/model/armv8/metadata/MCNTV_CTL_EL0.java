/*
 * Metadata for the addressing mode "MCNTV_CTL_EL0", with data type TypeDefs.DWORD. get lazily
 * builds one instance and returns it on each call, since the constructor is private.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTV_CTL_EL0 extends MetaAddressingMode {

  private static MCNTV_CTL_EL0 instance = null;

  public static MCNTV_CTL_EL0 get() {
    if (null == instance) {
      instance = new MCNTV_CTL_EL0();
    }
    return instance;
  }

  private MCNTV_CTL_EL0() {
    super("MCNTV_CTL_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
