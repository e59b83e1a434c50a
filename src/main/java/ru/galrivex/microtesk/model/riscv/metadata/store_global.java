/*
 * Describes store_global as a flat metadata singleton with three arguments, no nested operation
 * and no shortcut. Its first flag and last two flags are true, and the trailing number is 128.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class store_global extends MetaOperation {
  private static store_global instance = null;

  public static store_global get() {
    if (null == instance)
      instance = new store_global();
    return instance;
  }

  private store_global() {
    super("store_global", "store_global", true, false, false, false, true, true, 128);
    // None of the three arguments takes an ArgumentMode; both operands use TypeDefs.XWORD and
    // store_type uses Type.CARD(4).
    addArgument(new MetaArgument("tmp_address_op", TypeDefs.XWORD));
    addArgument(new MetaArgument("rs2_op", TypeDefs.XWORD));
    addArgument(new MetaArgument("store_type", Type.CARD(4)));
  }
}
