/*
 * Declares lb_global metadata as a singleton MetaOperation built on the first get() call, with
 * output rd and a symbol of type TypeDefs.WORD. It passes true as its first boolean, registers no
 * shortcut and has no nested form, and it matches la argument for argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class lb_global extends MetaOperation {
  private static lb_global instance = null;

  public static lb_global get() {
    if (null == instance) {
      instance = new lb_global();
    }
    return instance;
  }

  private lb_global() {
      super("lb_global", "lb_global", true, false, false, false, false, false, 0);

      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("symbol", TypeDefs.WORD));
  }

}
