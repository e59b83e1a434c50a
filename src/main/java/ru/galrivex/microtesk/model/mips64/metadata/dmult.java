package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmult: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmult extends MetaOperation {
  private static dmult instance = null;

  public static dmult get() {
    if (null == instance) {
      instance = new dmult();
    }
    return instance;
  }

  private dmult() {
    super("dmult", "dmult", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dmult.get());
  }

  private static final class instruction_dmult extends MetaOperation {
    private static instruction_dmult instance = null;

    public static instruction_dmult get() {
      if (null == instance) {
        instance = new instruction_dmult();
      }
      return instance;
    }

    private instruction_dmult() {
      super("dmult", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
