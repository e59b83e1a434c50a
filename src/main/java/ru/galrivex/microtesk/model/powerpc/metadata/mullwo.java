/*
 * Registers metadata for "mullwo". The first call to get() builds a descriptor with register
 * arguments rd written and ra and rb read, and later calls return that same object. A "#root"
 * shortcut ties it to a private nested "instruction" descriptor, which has matching arguments and
 * true for its first three flags.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mullwo extends MetaOperation {

  private static mullwo instance = null;

  public static mullwo get() {
    if (null == instance) {
      instance = new mullwo();
    }

    return instance;
  }

  private mullwo() {
    super("mullwo", "mullwo",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    this.addShortcut("#root", instruction_mullwo.get());
  }

  // Instructions

  private static final class instruction_mullwo extends MetaOperation {

    private static instruction_mullwo instance = null;

    public static instruction_mullwo get() {
      if (null == instance) {
        instance = new instruction_mullwo();
      }

      return instance;
    }

    private instruction_mullwo() {
      super("mullwo", "instruction",
            true, true, true,
            false, false, false,
            0);

      // These arguments duplicate the outer descriptor's list; change both together to keep them
      // consistent.
      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
