package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmtc22: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmtc22 extends MetaOperation {
  private static dmtc22 instance = null;

  public static dmtc22 get() {
    if (null == instance) {
      instance = new dmtc22();
    }
    return instance;
  }

  private dmtc22() {
    super("dmtc22", "dmtc22", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_dmtc22.get());
  }

  private static final class instruction_dmtc22 extends MetaOperation {
    private static instruction_dmtc22 instance = null;

    public static instruction_dmtc22 get() {
      if (null == instance) {
        instance = new instruction_dmtc22();
      }
      return instance;
    }

    private instruction_dmtc22() {
      super("dmtc22", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    }
  }
}
