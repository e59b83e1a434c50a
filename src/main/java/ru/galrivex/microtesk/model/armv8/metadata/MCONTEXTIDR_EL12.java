/*
 * Metadata for the addressing mode "MCONTEXTIDR_EL12", with data type TypeDefs.DWORD. get builds
 * the instance lazily when the static field is still null and returns the cached object on later
 * calls.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCONTEXTIDR_EL12 extends MetaAddressingMode {

  private static MCONTEXTIDR_EL12 instance = null;

  public static MCONTEXTIDR_EL12 get() {
    if (null == instance) {
      instance = new MCONTEXTIDR_EL12();
    }
    return instance;
  }

  private MCONTEXTIDR_EL12() {
    super("MCONTEXTIDR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
