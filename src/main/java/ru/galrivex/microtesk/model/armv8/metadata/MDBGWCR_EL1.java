/*
 * Metadata for the addressing mode "MDBGWCR_EL1", typed TypeDefs.DBGWCRn_EL1, taking one argument.
 * get lazily builds one instance and reuses it on every call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class MDBGWCR_EL1 extends MetaAddressingMode {

  private static MDBGWCR_EL1 instance = null;

  public static MDBGWCR_EL1 get() {
    if (null == instance) {
      instance = new MDBGWCR_EL1();
    }
    return instance;
  }

  private MDBGWCR_EL1() {
    super("MDBGWCR_EL1", TypeDefs.DBGWCRn_EL1, false, false, false, false, false, 0);
    // Because "i" of Type.CARD(4) is added inside the constructor, the instance that get caches
    // has the argument from the start.
    addArgument(new MetaArgument("i", Type.CARD(4)));
  }
}
