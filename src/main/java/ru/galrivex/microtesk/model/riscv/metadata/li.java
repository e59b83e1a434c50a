/*
 * Metadata for li: a single operation with output rd and immediate imm; apart from its name, it
 * differs from li32 and li64 only in imm's type, which is XWORD here.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class li extends MetaOperation {
  private li() {
    super("li", "li", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.XWORD));
  }

  private static li instance = null;

  /**
   * Builds on the first call, then returns the cached instance.
   */
  public static li get() {
    if (null == instance)
      instance = new li();
    return instance;
  }
}
