package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mfc0: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mfc0 extends MetaOperation {
  private static mfc0 instance = null;

  public static mfc0 get() {
    if (null == instance) {
      instance = new mfc0();
    }
    return instance;
  }

  private mfc0() {
    super("mfc0", "mfc0", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rd", C0_R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mfc0.get());
  }

  private static final class instruction_mfc0 extends MetaOperation {
    private static instruction_mfc0 instance = null;

    public static instruction_mfc0 get() {
      if (null == instance) {
        instance = new instruction_mfc0();
      }
      return instance;
    }

    private instruction_mfc0() {
      super("mfc0", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rd", C0_R.get(), ArgumentMode.IN));
    }
  }
}
