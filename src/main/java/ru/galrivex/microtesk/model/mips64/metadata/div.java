package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for div: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class div extends MetaOperation {
  private static div instance = null;

  public static div get() {
    if (null == instance) {
      instance = new div();
    }
    return instance;
  }

  private div() {
    super("div", "div", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_div.get());
  }

  private static final class instruction_div extends MetaOperation {
    private static instruction_div instance = null;

    public static instruction_div get() {
      if (null == instance) {
        instance = new instruction_div();
      }
      return instance;
    }

    private instruction_div() {
      super("div", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
