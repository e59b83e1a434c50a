/*
 * Metadata for the addressing mode "MFAR_EL12", typed TypeDefs.DWORD. get lazily creates a single
 * instance and hands back that same object on each call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFAR_EL12 extends MetaAddressingMode {

  private static MFAR_EL12 instance = null;

  public static MFAR_EL12 get() {
    if (null == instance) {
      instance = new MFAR_EL12();
    }
    return instance;
  }

  private MFAR_EL12() {
    super("MFAR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
