package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmultu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmultu extends MetaOperation {
  private static dmultu instance = null;

  public static dmultu get() {
    if (null == instance) {
      instance = new dmultu();
    }
    return instance;
  }

  private dmultu() {
    super("dmultu", "dmultu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dmultu.get());
  }

  private static final class instruction_dmultu extends MetaOperation {
    private static instruction_dmultu instance = null;

    public static instruction_dmultu get() {
      if (null == instance) {
        instance = new instruction_dmultu();
      }
      return instance;
    }

    private instruction_dmultu() {
      super("dmultu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
