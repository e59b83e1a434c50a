/*
 * Metadata for the addressing mode "MCNTP_CVAL_EL0", with data type TypeDefs.DWORD. The
 * constructor is private, so get is the only route, creating one instance lazily.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTP_CVAL_EL0 extends MetaAddressingMode {

  private static MCNTP_CVAL_EL0 instance = null;

  public static MCNTP_CVAL_EL0 get() {
    if (null == instance) {
      instance = new MCNTP_CVAL_EL0();
    }
    return instance;
  }

  private MCNTP_CVAL_EL0() {
    super("MCNTP_CVAL_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
