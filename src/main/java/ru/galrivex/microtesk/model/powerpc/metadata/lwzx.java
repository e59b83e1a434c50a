package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata entry for lwzx. Its one nested "instruction" entry is reachable only through the
 * "#root" shortcut.
 */
public final class lwzx extends MetaOperation {

  private static lwzx instance = null;

  /**
   * Builds the instance on the first call and returns that same object on every later call.
   */
  public static lwzx get() {
    if (null == instance) {
      instance = new lwzx();
    }

    return instance;
  }

  private lwzx() {
    // The fifth flag is true and the last value is 32 here, and the nested entry repeats both.
    super("lwzx", "lwzx",
          false, false, false,
          false, true, false,
          32);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // Calling get() here builds the nested entry before this constructor returns.
    this.addShortcut("#root", instruction_lwzx.get());
  }

  // Instructions

  private static final class instruction_lwzx extends MetaOperation {

    private static instruction_lwzx instance = null;

    public static instruction_lwzx get() {
      if (null == instance) {
        instance = new instruction_lwzx();
      }

      return instance;
    }

    private instruction_lwzx() {
      super("lwzx", "instruction",
            true, true, true,
            false, true, false,
            32);

      // Keep names, order and modes identical to the outer list; ra is IN in both.
      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }

  }

}
