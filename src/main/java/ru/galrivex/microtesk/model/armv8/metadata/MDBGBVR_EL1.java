/*
 * Metadata for the addressing mode "MDBGBVR_EL1", typed TypeDefs.DWORD, taking one argument. get
 * creates the instance once and returns it on every call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class MDBGBVR_EL1 extends MetaAddressingMode {

  private static MDBGBVR_EL1 instance = null;

  public static MDBGBVR_EL1 get() {
    if (null == instance) {
      instance = new MDBGBVR_EL1();
    }
    return instance;
  }

  private MDBGBVR_EL1() {
    super("MDBGBVR_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
    // Adding "i" as a Type.CARD(4) argument during construction means the shared instance carries
    // it before get ever returns it.
    addArgument(new MetaArgument("i", Type.CARD(4)));
  }
}
