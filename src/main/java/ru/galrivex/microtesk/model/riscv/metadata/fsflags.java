/*
 * Registers singleton metadata for "fsflags" with an OUT argument "rd" and an IN argument "rs",
 * both typed by X.get(). The constructor creates the private nested "instruction" operation
 * through its get() and registers it as the "#root" shortcut. The nested operation mirrors both
 * arguments in order, so the outer and nested lists must be kept in step when editing.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsflags extends MetaOperation {
  private static fsflags instance = null;

  public static fsflags get() {
    if (null == instance) {
      instance = new fsflags();
    }
    return instance;
  }

  private fsflags() {
    // The first flag is false for the outer operation and true for the nested one. All remaining
    // flags are false and the size is 0.
    super("fsflags", "fsflags", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // Registered second, after "rd", so "rs" is the second argument in the list.
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fsflags.get());
  }

  private static final class instruction_fsflags extends MetaOperation {
    private static instruction_fsflags instance = null;

    public static instruction_fsflags get() {
      if (null == instance) {
        instance = new instruction_fsflags();
      }
      return instance;
    }

    private instruction_fsflags() {
      // Same arguments as the outer constructor; only the second name and the first flag differ.
      super("fsflags", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}
