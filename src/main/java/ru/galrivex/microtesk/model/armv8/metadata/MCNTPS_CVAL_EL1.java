/*
 * Metadata for the addressing mode "MCNTPS_CVAL_EL1", typed TypeDefs.DWORD. get lazily creates the
 * single instance the first time it is called and hands back that stored object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTPS_CVAL_EL1 extends MetaAddressingMode {

  private static MCNTPS_CVAL_EL1 instance = null;

  public static MCNTPS_CVAL_EL1 get() {
    if (null == instance) {
      instance = new MCNTPS_CVAL_EL1();
    }
    return instance;
  }

  private MCNTPS_CVAL_EL1() {
    super("MCNTPS_CVAL_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
