/*
 * Metadata for the addressing mode "MELR_EL12", typed TypeDefs.DWORD. get lazily creates one
 * instance, stores it statically and returns it on every call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MELR_EL12 extends MetaAddressingMode {

  private static MELR_EL12 instance = null;

  public static MELR_EL12 get() {
    if (null == instance) {
      instance = new MELR_EL12();
    }
    return instance;
  }

  private MELR_EL12() {
    super("MELR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
