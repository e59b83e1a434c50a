/*
 * Provides the dsrav metadata as a single lazily created object with registers rd (written), rt
 * and rs (read), in that order. There is no immediate field, so only registers are declared. The
 * nested instruction_dsrav, registered under "#root", repeats the three arguments with the same
 * modes.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsrav: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsrav extends MetaOperation {
  private static dsrav instance = null;

  /**
   * The null check makes construction happen only once; later calls skip it and return the stored
   * object.
   */
  public static dsrav get() {
    if (null == instance) {
      instance = new dsrav();
    }
    return instance;
  }

  private dsrav() {
    super("dsrav", "dsrav", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dsrav.get());
  }

  private static final class instruction_dsrav extends MetaOperation {
    private static instruction_dsrav instance = null;

    public static instruction_dsrav get() {
      if (null == instance) {
        instance = new instruction_dsrav();
      }
      return instance;
    }

    private instruction_dsrav() {
      // The name is "dsrav", the second argument is "instruction", and the first three flags are
      // true, as in every nested class here.
      super("dsrav", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
