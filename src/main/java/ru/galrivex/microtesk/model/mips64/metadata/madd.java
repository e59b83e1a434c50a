package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for madd: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class madd extends MetaOperation {
  private static madd instance = null;

  public static madd get() {
    if (null == instance) {
      instance = new madd();
    }
    return instance;
  }

  private madd() {
    super("madd", "madd", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_madd.get());
  }

  private static final class instruction_madd extends MetaOperation {
    private static instruction_madd instance = null;

    public static instruction_madd get() {
      if (null == instance) {
        instance = new instruction_madd();
      }
      return instance;
    }

    private instruction_madd() {
      super("madd", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
