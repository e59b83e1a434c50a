package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for multu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class multu extends MetaOperation {
  private static multu instance = null;

  public static multu get() {
    if (null == instance) {
      instance = new multu();
    }
    return instance;
  }

  private multu() {
    super("multu", "multu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_multu.get());
  }

  private static final class instruction_multu extends MetaOperation {
    private static instruction_multu instance = null;

    public static instruction_multu get() {
      if (null == instance) {
        instance = new instruction_multu();
      }
      return instance;
    }

    private instruction_multu() {
      super("multu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
