/*
 * Metadata for the addressing mode "MESR_EL3", typed TypeDefs.DWORD. Only get reaches the private
 * constructor, creating the instance once and caching it statically.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MESR_EL3 extends MetaAddressingMode {

  private static MESR_EL3 instance = null;

  public static MESR_EL3 get() {
    if (null == instance) {
      instance = new MESR_EL3();
    }
    return instance;
  }

  private MESR_EL3() {
    super("MESR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
