package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dbitswap: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dbitswap extends MetaOperation {
  private static dbitswap instance = null;

  public static dbitswap get() {
    if (null == instance) {
      instance = new dbitswap();
    }
    return instance;
  }

  private dbitswap() {
    super("dbitswap", "dbitswap", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dbitswap.get());
  }

  private static final class instruction_dbitswap extends MetaOperation {
    private static instruction_dbitswap instance = null;

    public static instruction_dbitswap get() {
      if (null == instance) {
        instance = new instruction_dbitswap();
      }
      return instance;
    }

    private instruction_dbitswap() {
      super("dbitswap", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
