package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mflo: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mflo extends MetaOperation {
  private static mflo instance = null;

  public static mflo get() {
    if (null == instance) {
      instance = new mflo();
    }
    return instance;
  }

  private mflo() {
    super("mflo", "mflo", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_mflo.get());
  }

  private static final class instruction_mflo extends MetaOperation {
    private static instruction_mflo instance = null;

    public static instruction_mflo get() {
      if (null == instance) {
        instance = new instruction_mflo();
      }
      return instance;
    }

    private instruction_mflo() {
      super("mflo", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    }
  }
}
