/*
 * Gives metadata for "mullw". get() constructs the descriptor once and returns the stored object
 * afterwards. It records rd as output and ra and rb as inputs, all register-typed. Under "#root"
 * it links a private nested "instruction" descriptor that repeats these arguments and sets its
 * first three flags to true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mullw extends MetaOperation {

  private static mullw instance = null;

  public static mullw get() {
    if (null == instance) {
      instance = new mullw();
    }

    return instance;
  }

  private mullw() {
    super("mullw", "mullw",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The shortcut target is built here by its own get(), so constructing the outer descriptor
    // always brings the nested one into being as well.
    this.addShortcut("#root", instruction_mullw.get());
  }

  // Instructions

  private static final class instruction_mullw extends MetaOperation {

    private static instruction_mullw instance = null;

    public static instruction_mullw get() {
      if (null == instance) {
        instance = new instruction_mullw();
      }

      return instance;
    }

    private instruction_mullw() {
      super("mullw", "instruction",
            true, true, true,
            false, false, false,
            0);

      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
