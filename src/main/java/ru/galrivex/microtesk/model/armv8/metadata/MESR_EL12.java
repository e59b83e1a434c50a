/*
 * Metadata for the addressing mode "MESR_EL12", typed TypeDefs.DWORD. get lazily builds the single
 * instance and returns it from the static field on later calls.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MESR_EL12 extends MetaAddressingMode {

  private static MESR_EL12 instance = null;

  public static MESR_EL12 get() {
    if (null == instance) {
      instance = new MESR_EL12();
    }
    return instance;
  }

  private MESR_EL12() {
    super("MESR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
