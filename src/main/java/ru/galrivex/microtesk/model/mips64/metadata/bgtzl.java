package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgtzl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgtzl extends MetaOperation {
  private static bgtzl instance = null;

  public static bgtzl get() {
    if (null == instance) {
      instance = new bgtzl();
    }
    return instance;
  }

  private bgtzl() {
    super("bgtzl", "bgtzl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgtzl.get());
  }

  private static final class instruction_bgtzl extends MetaOperation {
    private static instruction_bgtzl instance = null;

    public static instruction_bgtzl get() {
      if (null == instance) {
        instance = new instruction_bgtzl();
      }
      return instance;
    }

    private instruction_bgtzl() {
      super("bgtzl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
