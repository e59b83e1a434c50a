package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgtz: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgtz extends MetaOperation {
  private static bgtz instance = null;

  public static bgtz get() {
    if (null == instance) {
      instance = new bgtz();
    }
    return instance;
  }

  private bgtz() {
    super("bgtz", "bgtz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgtz.get());
  }

  private static final class instruction_bgtz extends MetaOperation {
    private static instruction_bgtz instance = null;

    public static instruction_bgtz get() {
      if (null == instance) {
        instance = new instruction_bgtz();
      }
      return instance;
    }

    private instruction_bgtz() {
      super("bgtz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
