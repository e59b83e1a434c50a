/*
 * Declares metadata for wfi, which takes no arguments; the outer singleton only links its nested
 * "instruction" singleton as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class wfi extends MetaOperation {
  private static wfi instance = null;

  public static wfi get() {
    if (null == instance)
      instance = new wfi();
    return instance;
  }

  private wfi() {
    super("wfi", "wfi", false, false, false, false, false, false, 0);
    addShortcut("#root", instruction_wfi.get());
  }

  private static final class instruction_wfi extends MetaOperation {
    private static instruction_wfi instance = null;

    public static instruction_wfi get() {
      if (null == instance)
        instance = new instruction_wfi();
      return instance;
    }

    private instruction_wfi() {
      // The type name "instruction" and the first flag set to true are all that set this entry
      // apart from the outer wfi entry.
      super("wfi", "instruction", true, false, false, false, false, false, 0);
    }

  }

}
