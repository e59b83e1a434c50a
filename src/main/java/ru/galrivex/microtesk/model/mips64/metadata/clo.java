package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for clo: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class clo extends MetaOperation {
  private static clo instance = null;

  public static clo get() {
    if (null == instance) {
      instance = new clo();
    }
    return instance;
  }

  private clo() {
    super("clo", "clo", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_clo.get());
  }

  private static final class instruction_clo extends MetaOperation {
    private static instruction_clo instance = null;

    public static instruction_clo get() {
      if (null == instance) {
        instance = new instruction_clo();
      }
      return instance;
    }

    private instruction_clo() {
      super("clo", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
