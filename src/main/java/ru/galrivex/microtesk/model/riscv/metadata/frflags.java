/*
 * Builds singleton metadata for "frflags", which takes only an output register argument "rd" typed
 * by X.get(). The constructor attaches a private nested operation named "instruction" under
 * "#root", and that nested operation declares the same argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class frflags extends MetaOperation {
  private static frflags instance = null;

  public static frflags get() {
    // The object is created lazily on the first call, and the same instance is returned from then
    // on.
    if (null == instance) {
      instance = new frflags();
    }
    return instance;
  }

  private frflags() {
    // The first flag is false here but true in instruction_frflags. Every other flag is false and
    // the size is 0.
    super("frflags", "frflags", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));

    // Shortcuts
    addShortcut("#root", instruction_frflags.get());
  }

  private static final class instruction_frflags extends MetaOperation {
    private static instruction_frflags instance = null;

    public static instruction_frflags get() {
      if (null == instance) {
        instance = new instruction_frflags();
      }
      return instance;
    }

    private instruction_frflags() {
      super("frflags", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    }
  }
}
