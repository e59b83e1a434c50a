package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for tne: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class tne extends MetaOperation {
  private static tne instance = null;

  public static tne get() {
    if (null == instance) {
      instance = new tne();
    }
    return instance;
  }

  private tne() {
    super("tne", "tne", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_tne.get());
  }

  private static final class instruction_tne extends MetaOperation {
    private static instruction_tne instance = null;

    public static instruction_tne get() {
      if (null == instance) {
        instance = new instruction_tne();
      }
      return instance;
    }

    private instruction_tne() {
      super("tne", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
