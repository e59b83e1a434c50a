/*
 * Gives metadata for an operation named "fld_global" with an output rd typed by F.get(), an input
 * delta typed by DELTA.get() and a second output rt typed by X.get(). get() serves one lazily
 * created instance, and no shortcut is registered.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fld_global extends MetaOperation {
  private static fld_global instance = null;

  public static fld_global get() {
    if (null == instance)
      instance = new fld_global();
    return instance;
  }

  private fld_global() {
    super("fld_global", "fld_global", true, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));

  }

}
