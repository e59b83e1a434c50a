package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for msubu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class msubu extends MetaOperation {
  private static msubu instance = null;

  public static msubu get() {
    if (null == instance) {
      instance = new msubu();
    }
    return instance;
  }

  private msubu() {
    super("msubu", "msubu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_msubu.get());
  }

  private static final class instruction_msubu extends MetaOperation {
    private static instruction_msubu instance = null;

    public static instruction_msubu get() {
      if (null == instance) {
        instance = new instruction_msubu();
      }
      return instance;
    }

    private instruction_msubu() {
      super("msubu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
