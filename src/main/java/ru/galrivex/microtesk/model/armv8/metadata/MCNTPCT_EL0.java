/*
 * Metadata for the addressing mode "MCNTPCT_EL0", typed TypeDefs.DWORD. get builds one instance on
 * its first call and returns that same object on every later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCNTPCT_EL0 extends MetaAddressingMode {

  private static MCNTPCT_EL0 instance = null;

  public static MCNTPCT_EL0 get() {
    if (null == instance) {
      instance = new MCNTPCT_EL0();
    }
    return instance;
  }

  private MCNTPCT_EL0() {
    super("MCNTPCT_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
