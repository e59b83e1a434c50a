/*
 * Metadata for the addressing mode "MCPACR_EL12", typed TypeDefs.DWORD. get lazily constructs one
 * instance, stores it in a static field and returns it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCPACR_EL12 extends MetaAddressingMode {

  private static MCPACR_EL12 instance = null;

  public static MCPACR_EL12 get() {
    if (null == instance) {
      instance = new MCPACR_EL12();
    }
    return instance;
  }

  private MCPACR_EL12() {
    super("MCPACR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
