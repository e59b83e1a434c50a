/*
 * Declares la metadata as a singleton MetaOperation built on the first get() call, with output rd
 * and a symbol argument of type TypeDefs.WORD. Unlike most operations here, it has no nested form
 * or shortcut, and it passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class la extends MetaOperation {
  private static la instance = null;

  public static la get() {
    if (null == instance) {
      instance = new la();
    }
    return instance;
  }

  private la() {
      super("la", "la", true, false, false, false, false, false, 0);

      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("symbol", TypeDefs.WORD));
  }

}
