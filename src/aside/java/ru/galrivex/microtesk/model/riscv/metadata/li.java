/*
 * Declares li metadata as a singleton MetaOperation built on the first get() call, with output rd
 * and a symbol of type TypeDefs.XWORD rather than the TypeDefs.WORD that la uses. It has no nested
 * form or shortcut, and it passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class li extends MetaOperation {
  private static li instance = null;

  public static li get() {
    if (null == instance) {
      instance = new li();
    }
    return instance;
  }

  private li() {
      super("li", "li", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("symbol", TypeDefs.XWORD));
  }

}
