/*
 * Registers "fsflags2" as singleton metadata that takes a single IN argument "rs" typed by X.get()
 * and declares no OUT argument. A private nested "instruction" operation with the same input is
 * built when the outer constructor runs and is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsflags2 extends MetaOperation {
  private static fsflags2 instance = null;

  public static fsflags2 get() {
    // The field stays null until the first call, which constructs the instance. Every later call
    // returns that same object.
    if (null == instance) {
      instance = new fsflags2();
    }
    return instance;
  }

  private fsflags2() {
    super("fsflags2", "fsflags2", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fsflags2.get());
  }

  private static final class instruction_fsflags2 extends MetaOperation {
    private static instruction_fsflags2 instance = null;

    public static instruction_fsflags2 get() {
      if (null == instance) {
        instance = new instruction_fsflags2();
      }
      return instance;
    }

    private instruction_fsflags2() {
      // The first flag is true here, while the outer call passes false. The other flags and the
      // size of 0 are the same.
      super("fsflags2", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}
