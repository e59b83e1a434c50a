package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgtzc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgtzc extends MetaOperation {
  private static bgtzc instance = null;

  public static bgtzc get() {
    if (null == instance) {
      instance = new bgtzc();
    }
    return instance;
  }

  private bgtzc() {
    super("bgtzc", "bgtzc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgtzc.get());
  }

  private static final class instruction_bgtzc extends MetaOperation {
    private static instruction_bgtzc instance = null;

    public static instruction_bgtzc get() {
      if (null == instance) {
        instance = new instruction_bgtzc();
      }
      return instance;
    }

    private instruction_bgtzc() {
      super("bgtzc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
