/*
 * Metadata for the addressing mode "MCPACR_EL1", with data type TypeDefs.DWORD. Only get can reach
 * the private constructor, building the instance once on demand.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCPACR_EL1 extends MetaAddressingMode {

  private static MCPACR_EL1 instance = null;

  public static MCPACR_EL1 get() {
    if (null == instance) {
      instance = new MCPACR_EL1();
    }
    return instance;
  }

  private MCPACR_EL1() {
    super("MCPACR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
