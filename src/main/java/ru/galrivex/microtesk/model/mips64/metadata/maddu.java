package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for maddu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class maddu extends MetaOperation {
  private static maddu instance = null;

  public static maddu get() {
    if (null == instance) {
      instance = new maddu();
    }
    return instance;
  }

  private maddu() {
    super("maddu", "maddu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_maddu.get());
  }

  private static final class instruction_maddu extends MetaOperation {
    private static instruction_maddu instance = null;

    public static instruction_maddu get() {
      if (null == instance) {
        instance = new instruction_maddu();
      }
      return instance;
    }

    private instruction_maddu() {
      super("maddu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
