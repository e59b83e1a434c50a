/*
 * Records the metadata for or: rd is output and rs and rt are inputs. A nested private singleton
 * carries the same list and is registered as "#root". Calling or.get() for the first time
 * constructs both, the nested one from inside the outer constructor. The layout is the same as
 * nor's.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for or: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class or extends MetaOperation {
  /**
   * Holds the single or object once get() has created it. It is null before that.
   */
  private static or instance = null;

  public static or get() {
    if (null == instance) {
      instance = new or();
    }
    return instance;
  }

  private or() {
    // Every flag is false here, whereas the nested entry passes "instruction" and true for its
    // first three flags.
    super("or", "or", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_or.get());
  }

  private static final class instruction_or extends MetaOperation {
    private static instruction_or instance = null;

    public static instruction_or get() {
      if (null == instance) {
        instance = new instruction_or();
      }
      return instance;
    }

    private instruction_or() {
      super("or", "instruction", true, true, true, false, false, false, 0);
      // Keep this list identical to the outer one in names, order and modes.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
