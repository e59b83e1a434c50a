package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mult: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mult extends MetaOperation {
  private static mult instance = null;

  public static mult get() {
    if (null == instance) {
      instance = new mult();
    }
    return instance;
  }

  private mult() {
    super("mult", "mult", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mult.get());
  }

  private static final class instruction_mult extends MetaOperation {
    private static instruction_mult instance = null;

    public static instruction_mult get() {
      if (null == instance) {
        instance = new instruction_mult();
      }
      return instance;
    }

    private instruction_mult() {
      super("mult", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
