package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for bitswap: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bitswap extends MetaOperation {
  private static bitswap instance = null;

  public static bitswap get() {
    if (null == instance) {
      instance = new bitswap();
    }
    return instance;
  }

  private bitswap() {
    super("bitswap", "bitswap", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_bitswap.get());
  }

  private static final class instruction_bitswap extends MetaOperation {
    private static instruction_bitswap instance = null;

    public static instruction_bitswap get() {
      if (null == instance) {
        instance = new instruction_bitswap();
      }
      return instance;
    }

    private instruction_bitswap() {
      super("bitswap", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
