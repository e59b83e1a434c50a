package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for tge: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class tge extends MetaOperation {
  private static tge instance = null;

  public static tge get() {
    if (null == instance) {
      instance = new tge();
    }
    return instance;
  }

  private tge() {
    super("tge", "tge", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_tge.get());
  }

  private static final class instruction_tge extends MetaOperation {
    private static instruction_tge instance = null;

    public static instruction_tge get() {
      if (null == instance) {
        instance = new instruction_tge();
      }
      return instance;
    }

    private instruction_tge() {
      super("tge", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
