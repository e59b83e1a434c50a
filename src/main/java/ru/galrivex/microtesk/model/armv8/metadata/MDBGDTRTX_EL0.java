/*
 * Metadata for the addressing mode "MDBGDTRTX_EL0", typed TypeDefs.DWORD. get lazily creates one
 * instance, caches it statically and returns it on every call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDBGDTRTX_EL0 extends MetaAddressingMode {

  private static MDBGDTRTX_EL0 instance = null;

  public static MDBGDTRTX_EL0 get() {
    if (null == instance) {
      instance = new MDBGDTRTX_EL0();
    }
    return instance;
  }

  private MDBGDTRTX_EL0() {
    super("MDBGDTRTX_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
