package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for teq: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class teq extends MetaOperation {
  private static teq instance = null;

  public static teq get() {
    if (null == instance) {
      instance = new teq();
    }
    return instance;
  }

  private teq() {
    super("teq", "teq", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_teq.get());
  }

  private static final class instruction_teq extends MetaOperation {
    private static instruction_teq instance = null;

    public static instruction_teq get() {
      if (null == instance) {
        instance = new instruction_teq();
      }
      return instance;
    }

    private instruction_teq() {
      super("teq", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
