/*
 * Describes check_aligned as a single lazily built MetaOperation. It takes op_type as a
 * Type.CARD(4) value and address as a TypeDefs.XWORD value. Unlike the instruction operations, it
 * registers no shortcut and has no nested operation.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class check_aligned extends MetaOperation {
  private static check_aligned instance = null;

  public static check_aligned get() {
    if (null == instance)
      instance = new check_aligned();

    return instance;
  }

  private check_aligned() {
    super("check_aligned", "check_aligned", true, false, false, true, false, false, 0);
    addArgument(new MetaArgument("op_type", Type.CARD(4)));
    addArgument(new MetaArgument("address", TypeDefs.XWORD));
  }
}
