package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmtc1: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmtc1 extends MetaOperation {
  private static dmtc1 instance = null;

  public static dmtc1 get() {
    if (null == instance) {
      instance = new dmtc1();
    }
    return instance;
  }

  private dmtc1() {
    super("dmtc1", "dmtc1", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_dmtc1.get());
  }

  private static final class instruction_dmtc1 extends MetaOperation {
    private static instruction_dmtc1 instance = null;

    public static instruction_dmtc1 get() {
      if (null == instance) {
        instance = new instruction_dmtc1();
      }
      return instance;
    }

    private instruction_dmtc1() {
      super("dmtc1", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.OUT));
    }
  }
}
