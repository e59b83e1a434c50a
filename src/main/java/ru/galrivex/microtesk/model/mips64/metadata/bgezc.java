package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgezc: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgezc extends MetaOperation {
  private static bgezc instance = null;

  public static bgezc get() {
    if (null == instance) {
      instance = new bgezc();
    }
    return instance;
  }

  private bgezc() {
    super("bgezc", "bgezc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgezc.get());
  }

  private static final class instruction_bgezc extends MetaOperation {
    private static instruction_bgezc instance = null;

    public static instruction_bgezc get() {
      if (null == instance) {
        instance = new instruction_bgezc();
      }
      return instance;
    }

    private instruction_bgezc() {
      super("bgezc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
