/*
 * Metadata for the addressing mode "MDBGCLAIMSET_EL1", typed TypeDefs.DWORD. Only get reaches the
 * private constructor, creating one instance lazily and reusing it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGCLAIMSET_EL1 extends MetaAddressingMode {

  private static MDBGCLAIMSET_EL1 instance = null;

  public static MDBGCLAIMSET_EL1 get() {
    if (null == instance) {
      instance = new MDBGCLAIMSET_EL1();
    }
    return instance;
  }

  private MDBGCLAIMSET_EL1() {
    super("MDBGCLAIMSET_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
