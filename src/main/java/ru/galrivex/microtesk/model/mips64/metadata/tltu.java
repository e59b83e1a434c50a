package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for tltu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class tltu extends MetaOperation {
  private static tltu instance = null;

  public static tltu get() {
    if (null == instance) {
      instance = new tltu();
    }
    return instance;
  }

  private tltu() {
    super("tltu", "tltu", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_tltu.get());
  }

  private static final class instruction_tltu extends MetaOperation {
    private static instruction_tltu instance = null;

    public static instruction_tltu get() {
      if (null == instance) {
        instance = new instruction_tltu();
      }
      return instance;
    }

    private instruction_tltu() {
      super("tltu", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
