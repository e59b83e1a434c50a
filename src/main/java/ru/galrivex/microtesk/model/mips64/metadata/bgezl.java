package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgezl: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgezl extends MetaOperation {
  private static bgezl instance = null;

  public static bgezl get() {
    if (null == instance) {
      instance = new bgezl();
    }
    return instance;
  }

  private bgezl() {
    super("bgezl", "bgezl", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgezl.get());
  }

  private static final class instruction_bgezl extends MetaOperation {
    private static instruction_bgezl instance = null;

    public static instruction_bgezl get() {
      if (null == instance) {
        instance = new instruction_bgezl();
      }
      return instance;
    }

    private instruction_bgezl() {
      super("bgezl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
