/*
 * Metadata for the addressing mode "MCONTEXTIDR_EL1", typed TypeDefs.DWORD. Because the
 * constructor is private, get is the only entry point; it creates the instance once and then
 * reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCONTEXTIDR_EL1 extends MetaAddressingMode {

  private static MCONTEXTIDR_EL1 instance = null;

  public static MCONTEXTIDR_EL1 get() {
    if (null == instance) {
      instance = new MCONTEXTIDR_EL1();
    }
    return instance;
  }

  private MCONTEXTIDR_EL1() {
    super("MCONTEXTIDR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
