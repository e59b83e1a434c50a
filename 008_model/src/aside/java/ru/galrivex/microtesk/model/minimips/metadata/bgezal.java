/*
 * Holds the metadata for bgezal as an outer operation and a nested one, each taking register rs
 * and a branch offset as inputs; the two constructors differ only in the second name and the first
 * flag.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgezal extends MetaOperation {
  private static bgezal instance = null;

  public static bgezal get() {
    if(null == instance) instance = new bgezal();
    return instance;
  }

  private bgezal() {
    super("bgezal", "bgezal", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    // Calling the nested get() here means that building bgezal also builds instruction_bgezal,
    // which is then reachable through the "#root" shortcut.
    addShortcut("#root", instruction_bgezal.get());
  }

  private final static class instruction_bgezal extends MetaOperation {
    private static instruction_bgezal instance = null;

    public static instruction_bgezal get() {
      if(null == instance) instance = new instruction_bgezal();
      return instance;
    }

    private instruction_bgezal() {
      super("bgezal", "instruction", true, true, true, false, false, false, 0);
		  addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}
