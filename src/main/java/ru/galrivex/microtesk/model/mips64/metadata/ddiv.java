package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for ddiv: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class ddiv extends MetaOperation {
  private static ddiv instance = null;

  public static ddiv get() {
    if (null == instance) {
      instance = new ddiv();
    }
    return instance;
  }

  private ddiv() {
    super("ddiv", "ddiv", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_ddiv.get());
  }

  private static final class instruction_ddiv extends MetaOperation {
    private static instruction_ddiv instance = null;

    public static instruction_ddiv get() {
      if (null == instance) {
        instance = new instruction_ddiv();
      }
      return instance;
    }

    private instruction_ddiv() {
      super("ddiv", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
