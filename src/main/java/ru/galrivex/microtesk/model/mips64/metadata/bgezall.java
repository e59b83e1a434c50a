/*
 * Lazily builds one shared bgezall description, returned by get(). The constructor gets the nested
 * instruction object through its own get() and then attaches it, so one bgezall.get() call creates
 * both objects.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bgezall: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bgezall extends MetaOperation {
  /**
   * Null until the first get() call; every later call returns this same object.
   */
  private static bgezall instance = null;

  public static bgezall get() {
    if (null == instance) {
      instance = new bgezall();
    }
    return instance;
  }

  private bgezall() {
    super("bgezall", "bgezall", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // offset gets the SHORT type but no access mode, unlike rs above it.
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bgezall.get());
  }

  private static final class instruction_bgezall extends MetaOperation {
    private static instruction_bgezall instance = null;

    public static instruction_bgezall get() {
      if (null == instance) {
        instance = new instruction_bgezall();
      }
      return instance;
    }

    private instruction_bgezall() {
      // Differs from the outer super call only in the second name, "instruction" instead of
      // "bgezall", and in the first three flags being true.
      super("bgezall", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
