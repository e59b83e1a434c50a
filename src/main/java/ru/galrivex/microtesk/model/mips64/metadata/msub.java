package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for msub: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class msub extends MetaOperation {
  private static msub instance = null;

  public static msub get() {
    if (null == instance) {
      instance = new msub();
    }
    return instance;
  }

  private msub() {
    super("msub", "msub", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_msub.get());
  }

  private static final class instruction_msub extends MetaOperation {
    private static instruction_msub instance = null;

    public static instruction_msub get() {
      if (null == instance) {
        instance = new instruction_msub();
      }
      return instance;
    }

    private instruction_msub() {
      super("msub", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
