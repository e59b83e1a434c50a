/*
 * Holds one lazily created addressing-mode descriptor named MTCR_EL2 of type TypeDefs.DWORD. The
 * private constructor means get() is the only way to obtain it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MTCR_EL2 extends MetaAddressingMode {

  private static MTCR_EL2 instance = null;

  public static MTCR_EL2 get() {
    if (null == instance) {
      instance = new MTCR_EL2();
    }
    return instance;
  }

  private MTCR_EL2() {
    super("MTCR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
