/*
 * Describes sw_global as a flat metadata singleton with three arguments and no shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sw_global extends MetaOperation {
  private static sw_global instance = null;

  public static sw_global get() {
    if (null == instance)
      instance = new sw_global();
    return instance;
  }

  private sw_global() {
    super("sw_global", "sw_global", true, false, false, false, false, false, 0);
    // rd is declared IN and rt OUT, the reverse of rd's role in the register-to-register classes;
    // delta between them is typed by DELTA.get().
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));
  }
}
