/*
 * Holds the metadata for bltz: an outer operation whose constructor builds and registers a nested
 * operation under "#root"; both declare register rs and a branch offset as inputs.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bltz extends MetaOperation {
  private static bltz instance = null;

  public static bltz get() {
    if(null == instance) instance = new bltz();
    return instance;
  }

  private bltz() {
    super("bltz", "bltz", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_bltz.get());
  }

  private final static class instruction_bltz extends MetaOperation {
    private static instruction_bltz instance = null;

    /**
     * Creates the object on the first call and returns it on later calls, so the outer bltz and
     * any other caller share one nested instance.
     */
    public static instruction_bltz get() {
      if(null == instance) instance = new instruction_bltz();
      return instance;
    }

    private instruction_bltz() {
      super("bltz", "instruction", true, true, true, false, false, false, 0);
		  addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}
