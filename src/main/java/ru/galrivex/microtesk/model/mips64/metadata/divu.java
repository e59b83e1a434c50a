package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for divu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class divu extends MetaOperation {
  private static divu instance = null;

  public static divu get() {
    if (null == instance) {
      instance = new divu();
    }
    return instance;
  }

  private divu() {
    super("divu", "divu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_divu.get());
  }

  private static final class instruction_divu extends MetaOperation {
    private static instruction_divu instance = null;

    public static instruction_divu get() {
      if (null == instance) {
        instance = new instruction_divu();
      }
      return instance;
    }

    private instruction_divu() {
      super("divu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
