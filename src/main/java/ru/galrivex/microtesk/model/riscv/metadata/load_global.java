/*
 * Metadata for load_global: a single operation whose three arguments all lack an ArgumentMode:
 * tmp_address_op typed XWORD, a CARD(4) load_type and sign_type typed BIT.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class load_global extends MetaOperation {
  private load_global() {
    // The fifth boolean is true with a last value of 64, like the lb family, but the first boolean
    // is also true and no nested class or shortcut is registered.
    super("load_global", "load_global", true, false, false, false, true, false, 64);
    addArgument(new MetaArgument("tmp_address_op", TypeDefs.XWORD));
    addArgument(new MetaArgument("load_type", Type.CARD(4)));
    addArgument(new MetaArgument("sign_type", TypeDefs.BIT));
  }

  private static load_global instance = null;

  /**
   * Builds the instance once on demand and returns it thereafter.
   */
  public static load_global get() {
    if (null == instance)
      instance = new load_global();
    return instance;
  }
}
