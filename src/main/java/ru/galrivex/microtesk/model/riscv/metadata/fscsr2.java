/*
 * Registers "fscsr2" as singleton metadata with a single IN argument "rs" typed by X.get() and no
 * OUT argument. The "#root" shortcut links to a private nested "instruction" operation with the
 * same input, and that operation is created as a side effect of building the outer singleton.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fscsr2 extends MetaOperation {
  private static fscsr2 instance = null;

  public static fscsr2 get() {
    // The instance is built once on the first call. Later calls return the same object.
    if (null == instance) {
      instance = new fscsr2();
    }
    return instance;
  }

  private fscsr2() {
    super("fscsr2", "fscsr2", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fscsr2.get());
  }

  private static final class instruction_fscsr2 extends MetaOperation {
    private static instruction_fscsr2 instance = null;

    public static instruction_fscsr2 get() {
      if (null == instance) {
        instance = new instruction_fscsr2();
      }
      return instance;
    }

    private instruction_fscsr2() {
      // This call differs from the outer one only in its second name and in the first flag, which
      // is true here.
      super("fscsr2", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}
