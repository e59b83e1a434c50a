/*
 * Registers singleton metadata for "fscsr" with two arguments typed by X.get(): "rd" as OUT and
 * "rs" as IN. The constructor binds a private nested "instruction" operation to "#root". That
 * nested operation declares the same two arguments in the same order, so changes to one list
 * should be mirrored in the other.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fscsr extends MetaOperation {
  private static fscsr instance = null;

  public static fscsr get() {
    if (null == instance) {
      instance = new fscsr();
    }
    return instance;
  }

  private fscsr() {
    // The first flag is false and the rest are false as well, with a size of 0. Only the nested
    // operation sets the first flag to true.
    super("fscsr", "fscsr", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // "rs" is added after "rd", so it is the second argument.
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fscsr.get());
  }

  private static final class instruction_fscsr extends MetaOperation {
    private static instruction_fscsr instance = null;

    public static instruction_fscsr get() {
      if (null == instance) {
        instance = new instruction_fscsr();
      }
      return instance;
    }

    private instruction_fscsr() {
      super("fscsr", "instruction", true, 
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
