package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for tlt: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class tlt extends MetaOperation {
  private static tlt instance = null;

  public static tlt get() {
    if (null == instance) {
      instance = new tlt();
    }
    return instance;
  }

  private tlt() {
    super("tlt", "tlt", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_tlt.get());
  }

  private static final class instruction_tlt extends MetaOperation {
    private static instruction_tlt instance = null;

    public static instruction_tlt get() {
      if (null == instance) {
        instance = new instruction_tlt();
      }
      return instance;
    }

    private instruction_tlt() {
      super("tlt", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
