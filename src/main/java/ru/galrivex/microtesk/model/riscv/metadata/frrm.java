/*
 * Registers "frrm" as singleton metadata with one argument, "rd", typed by X.get() and marked OUT.
 * A private nested "instruction" operation with the same argument is bound to the "#root" shortcut
 * when the outer instance is built.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class frrm extends MetaOperation {
  private static frrm instance = null;

  public static frrm get() {
    // The outer instance is built only when the field is null. Building it also triggers
    // instruction_frrm.get().
    if (null == instance) {
      instance = new frrm();
    }
    return instance;
  }

  private frrm() {
    super("frrm", "frrm", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));

    // Shortcuts
    addShortcut("#root", instruction_frrm.get());
  }

  private static final class instruction_frrm extends MetaOperation {
    private static instruction_frrm instance = null;

    public static instruction_frrm get() {
      if (null == instance) {
        instance = new instruction_frrm();
      }
      return instance;
    }

    private instruction_frrm() {
      // The second name is "instruction", and the first flag is true where the outer call passes
      // false.
      super("frrm", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    }
  }
}
