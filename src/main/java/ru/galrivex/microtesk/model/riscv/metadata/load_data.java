/*
 * Declares load_data metadata as a singleton MetaOperation built on the first get() call, with an
 * op_type of Type.CARD(4) and an address of type TypeDefs.XWORD, neither of them given an
 * ArgumentMode. It has no nested form. The first, fourth and fifth booleans are true, and the
 * trailing value is 64.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class load_data extends MetaOperation {
  private static load_data instance = null;

  public static load_data get() {
    if (null == instance) {
      instance = new load_data();
    }
    return instance;
  }

  private load_data() {
      super("load_data", "load_data", true, false, false, true, true, false, 64);

      this.addArgument(new MetaArgument("op_type", Type.CARD(4)));
      this.addArgument(new MetaArgument("address", TypeDefs.XWORD));
  }

}
