package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mthi: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mthi extends MetaOperation {
  private static mthi instance = null;

  public static mthi get() {
    if (null == instance) {
      instance = new mthi();
    }
    return instance;
  }

  private mthi() {
    super("mthi", "mthi", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mthi.get());
  }

  private static final class instruction_mthi extends MetaOperation {
    private static instruction_mthi instance = null;

    public static instruction_mthi get() {
      if (null == instance) {
        instance = new instruction_mthi();
      }
      return instance;
    }

    private instruction_mthi() {
      super("mthi", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
