/*
 * Holds the metadata for bgtz: an outer operation and a nested one under "#root", both declaring
 * register rs and then a branch offset as inputs.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgtz extends MetaOperation {
  private static bgtz instance = null;

  public static bgtz get() {
    if(null == instance) instance = new bgtz();
    return instance;
  }

  private bgtz() {
    super("bgtz", "bgtz", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_bgtz.get());
  }

  private final static class instruction_bgtz extends MetaOperation {
    private static instruction_bgtz instance = null;

    public static instruction_bgtz get() {
      if(null == instance) instance = new instruction_bgtz();
      return instance;
    }

    /**
     * Passes "instruction" rather than "bgtz" as the second name and true as the first flag; the
     * remaining flags and the trailing zero match the outer constructor.
     */
    private instruction_bgtz() {
      super("bgtz", "instruction", true, true, true, false, false, false, 0);
		  addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}
