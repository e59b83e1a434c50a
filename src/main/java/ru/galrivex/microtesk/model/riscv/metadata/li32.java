/*
 * Metadata for li32: a single operation with output rd and an immediate imm typed TypeDefs.WORD,
 * with no nested class or shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class li32 extends MetaOperation {
  private li32() {
    super("li32", "li32", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.WORD));
  }

  private static li32 instance = null;

  /**
   * Lazily creates the single instance and reuses it on later calls.
   */
  public static li32 get() {
    if (null == instance)
      instance = new li32();
    return instance;
  }
}
