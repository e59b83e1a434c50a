/*
 * Metadata for the addressing mode "MCONTEXTIDR_EL2", typed TypeDefs.DWORD. get creates a single
 * instance on its first call; every later call returns that same object from the static field.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCONTEXTIDR_EL2 extends MetaAddressingMode {

  private static MCONTEXTIDR_EL2 instance = null;

  public static MCONTEXTIDR_EL2 get() {
    if (null == instance) {
      instance = new MCONTEXTIDR_EL2();
    }
    return instance;
  }

  private MCONTEXTIDR_EL2() {
    super("MCONTEXTIDR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
