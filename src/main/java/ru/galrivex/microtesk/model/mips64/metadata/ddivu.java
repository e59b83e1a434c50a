package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for ddivu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class ddivu extends MetaOperation {
  private static ddivu instance = null;

  public static ddivu get() {
    if (null == instance) {
      instance = new ddivu();
    }
    return instance;
  }

  private ddivu() {
    super("ddivu", "ddivu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_ddivu.get());
  }

  private static final class instruction_ddivu extends MetaOperation {
    private static instruction_ddivu instance = null;

    public static instruction_ddivu get() {
      if (null == instance) {
        instance = new instruction_ddivu();
      }
      return instance;
    }

    private instruction_ddivu() {
      super("ddivu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
