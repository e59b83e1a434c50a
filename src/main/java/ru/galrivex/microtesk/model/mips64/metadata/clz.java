package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for clz: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class clz extends MetaOperation {
  private static clz instance = null;

  public static clz get() {
    if (null == instance) {
      instance = new clz();
    }
    return instance;
  }

  private clz() {
    super("clz", "clz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_clz.get());
  }

  private static final class instruction_clz extends MetaOperation {
    private static instruction_clz instance = null;

    public static instruction_clz get() {
      if (null == instance) {
        instance = new instruction_clz();
      }
      return instance;
    }

    private instruction_clz() {
      super("clz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
