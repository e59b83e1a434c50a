package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for jalr2: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class jalr2 extends MetaOperation {
  private static jalr2 instance = null;

  public static jalr2 get() {
    if (null == instance) {
      instance = new jalr2();
    }
    return instance;
  }

  private jalr2() {
    super("jalr2", "jalr2", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_jalr2.get());
  }

  private static final class instruction_jalr2 extends MetaOperation {
    private static instruction_jalr2 instance = null;

    public static instruction_jalr2 get() {
      if (null == instance) {
        instance = new instruction_jalr2();
      }
      return instance;
    }

    private instruction_jalr2() {
      super("jalr2", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
