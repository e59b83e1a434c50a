/*
 * Registers singleton metadata for "fsd_global" with "rd" (typed by F.get()) and "delta" (typed by
 * DELTA.get()) as inputs and "rt" (typed by X.get()) as output. It has no nested operation and no
 * shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsd_global extends MetaOperation {
  private static fsd_global instance = null;

  public static fsd_global get() {
    if (null == instance) {
      instance = new fsd_global();
    }
    return instance;
  }

  private fsd_global() {
    // The first flag is true here, as in the nested "instruction" classes elsewhere, and there is
    // no nested class.
    super("fsd_global", "fsd_global", true, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));
  }
}
