/*
 * Metadata for the addressing mode "MDBGWVR_EL1", typed TypeDefs.DBGWVRn_EL1, taking one argument.
 * get creates the instance on demand and returns the stored object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class MDBGWVR_EL1 extends MetaAddressingMode {

  private static MDBGWVR_EL1 instance = null;

  public static MDBGWVR_EL1 get() {
    if (null == instance) {
      instance = new MDBGWVR_EL1();
    }
    return instance;
  }

  private MDBGWVR_EL1() {
    super("MDBGWVR_EL1", TypeDefs.DBGWVRn_EL1, false, false, false, false, false, 0);
    // The single Type.CARD(4) argument "i" is attached during construction, so every caller of get
    // sees the same argument list.
    addArgument(new MetaArgument("i", Type.CARD(4)));
  }
}
