/*
 * Registers singleton metadata for "frcsr" with a single OUT argument "rd" typed by X.get(). The
 * "#root" shortcut points to a private nested "instruction" operation that declares the same
 * single argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class frcsr extends MetaOperation {
  private static frcsr instance = null;

  public static frcsr get() {
    // On the first call a new instance is built, and that construction also creates the nested
    // singleton. Later calls return the cached object.
    if (null == instance) {
      instance = new frcsr();
    }
    return instance;
  }

  private frcsr() {
    super("frcsr", "frcsr", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));

    // Shortcuts
    addShortcut("#root", instruction_frcsr.get());
  }

  private static final class instruction_frcsr extends MetaOperation {
    private static instruction_frcsr instance = null;

    public static instruction_frcsr get() {
      if (null == instance) {
        instance = new instruction_frcsr();
      }
      return instance;
    }

    private instruction_frcsr() {
      // Only the first flag differs from the outer call; here it is true.
      super("frcsr", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    }
  }
}
