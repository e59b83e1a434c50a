package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mfhi: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mfhi extends MetaOperation {
  private static mfhi instance = null;

  public static mfhi get() {
    if (null == instance) {
      instance = new mfhi();
    }
    return instance;
  }

  private mfhi() {
    super("mfhi", "mfhi", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_mfhi.get());
  }

  private static final class instruction_mfhi extends MetaOperation {
    private static instruction_mfhi instance = null;

    public static instruction_mfhi get() {
      if (null == instance) {
        instance = new instruction_mfhi();
      }
      return instance;
    }

    private instruction_mfhi() {
      super("mfhi", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    }
  }
}
