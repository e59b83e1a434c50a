/*
 * Metadata for li64: a single operation with output rd and an immediate imm typed TypeDefs.DWORD,
 * with no nested class or shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class li64 extends MetaOperation {
  private li64() {
    super("li64", "li64", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.DWORD));
  }

  private static li64 instance = null;

  /**
   * Creates the instance on the first call and returns the same object afterwards.
   */
  public static li64 get() {
    if (null == instance)
      instance = new li64();
    return instance;
  }
}
