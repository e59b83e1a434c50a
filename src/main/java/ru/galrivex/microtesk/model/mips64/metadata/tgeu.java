package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for tgeu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class tgeu extends MetaOperation {
  private static tgeu instance = null;

  public static tgeu get() {
    if (null == instance) {
      instance = new tgeu();
    }
    return instance;
  }

  private tgeu() {
    super("tgeu", "tgeu", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_tgeu.get());
  }

  private static final class instruction_tgeu extends MetaOperation {
    private static instruction_tgeu instance = null;

    public static instruction_tgeu get() {
      if (null == instance) {
        instance = new instruction_tgeu();
      }
      return instance;
    }

    private instruction_tgeu() {
      super("tgeu", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
