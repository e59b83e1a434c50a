/*
 * Metadata for the addressing mode "MCNTPS_CTL_EL1", with data type TypeDefs.DWORD. The private
 * constructor runs only through get, which creates the instance once and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTPS_CTL_EL1 extends MetaAddressingMode {

  private static MCNTPS_CTL_EL1 instance = null;

  public static MCNTPS_CTL_EL1 get() {
    if (null == instance) {
      instance = new MCNTPS_CTL_EL1();
    }
    return instance;
  }

  private MCNTPS_CTL_EL1() {
    super("MCNTPS_CTL_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
