/*
 * Holds one lazily created addressing-mode descriptor named MTCR_EL3 of type TypeDefs.DWORD. The
 * private constructor means get() is the only way to obtain it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MTCR_EL3 extends MetaAddressingMode {

  private static MTCR_EL3 instance = null;

  public static MTCR_EL3 get() {
    if (null == instance) {
      instance = new MTCR_EL3();
    }
    return instance;
  }

  private MTCR_EL3() {
    super("MTCR_EL3", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
